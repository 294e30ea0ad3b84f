package message;

/**
 * A red packet message in a room (app.view.RedpacketView, LiveRoomListView); nothing builds one yet.
 */
public class RedpacketMsg {
}
