/*
 * Class with no fields or methods, so an instance carries no data.
 */
package app.live;

public class EmptyHolder {
}
