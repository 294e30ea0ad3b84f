package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

/**
 * Accessor contract of the ChatMessage Realm model (a chat message and its send_msg request).
 */
public interface uofqkLU_2 {
    ChatRequest_SendMsg Abj5IaKUeg();

    void ekfTrOG(String value);

    String i5E3EU();

    void qVvlCYAg3(ChatRequest_SendMsg value);
}
