package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

/**
 * Accessor contract of the ChatMessage Realm model (a chat message and its send_msg request).
 */
public interface app_live_ChatMessageRealmProxyInterface {
    /**
     * sendMsg is held as a ChatRequest_SendMsg object, and content as a plain String.
     */
    ChatRequest_SendMsg realmGet$sendMsg();

    void realmSet$content(String value);

    String realmGet$content();

    void realmSet$sendMsg(ChatRequest_SendMsg value);
}
