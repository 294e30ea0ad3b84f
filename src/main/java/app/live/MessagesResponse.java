/*
 * Gson wrapper with a list of strings under send_message and a list of MessageItem entries under
 * list.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesResponse {

    @SerializedName("send_message")
    public List<String> sendMessages;

    @SerializedName("list")
    public List<MessageItem> items;
}
