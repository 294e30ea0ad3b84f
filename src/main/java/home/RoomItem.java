package home;

/**
 * One live room of the room list (app.view.LiveRoomDataView); nothing builds one yet.
 */
public class RoomItem {
}
