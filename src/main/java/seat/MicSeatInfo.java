package seat;

/**
 * One mic seat of a room (app.view.MicSeatView, RoomMemberView); nothing builds one yet.
 */
public class MicSeatInfo {
}
