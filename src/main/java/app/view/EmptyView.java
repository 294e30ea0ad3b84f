/*
 * Adds no methods, so implementers get only what base.BaseView declares.
 */
package app.view;

public interface EmptyView extends base.BaseView {
}
