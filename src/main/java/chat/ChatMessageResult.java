package chat;

/**
 * What the app server answers to ApiService.sendChatRequest (nearby/chatrequest/send.php).
 */
public class ChatMessageResult {
}
