package live;

/**
 * A category of the live room list (app.view.LiveRoomDataView.showRoomData); nothing builds one yet.
 */
public class RoomCategory {
}
