package message;

/**
 * The hint shown before a chat message is sent (app.view.ChatMessageView, LiveRoomFullView); nothing builds one yet.
 */
public class MsgHint {
}
