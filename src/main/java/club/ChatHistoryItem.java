package club;

/**
 * An earlier message of a club chat (app.view.ChatMessageView.showChatHistory); nothing builds one yet.
 */
public class ChatHistoryItem {
}
