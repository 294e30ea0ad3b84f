package presenter;

/**
 * The presenter of a live room's state (app.view.LiveRoomStateView.setRoomPresenter); nothing builds one yet.
 */
public class RoomPresenter {
}
