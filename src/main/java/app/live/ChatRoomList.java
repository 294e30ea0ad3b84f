package app.live;

/**
 * What the app server answers to ApiService.getChatRooms (nearby/chatroom/rooms.php).
 */
public class ChatRoomList {
}
