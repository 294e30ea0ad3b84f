package live;

/**
 * A mic seat's new state (app.view.MicSeatView, RoomMemberView); nothing builds one yet.
 */
public class MicSeatState {
}
