package app.view;

/**
 * The view side shared by the live room's screens (LiveRoomView, LivePresenterView).
 */
public interface BaseLiveView extends base.BaseView {
}
