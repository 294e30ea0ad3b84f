/*
 * Realm-stored chat entry that pairs the text under content with a ChatRequest_SendMsg object
 * under send_msg, both filled by Gson; the accessors are the ones Realm's proxy overrides on
 * managed copies.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_live_ChatMessageRealmProxyInterface;

public class ChatMessage extends RealmObject implements app_live_ChatMessageRealmProxyInterface {
    /**
     * Either field stays null when its key is missing from the JSON, because Gson leaves absent
     * keys unset.
     */
    @SerializedName("content")
    public String content;

    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsg;

    public ChatMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public ChatRequest_SendMsg realmGet$sendMsg() {
        return sendMsg;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$sendMsg(ChatRequest_SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }
}
