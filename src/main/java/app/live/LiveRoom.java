/*
 * Realm-stored record of one live room as sent in JSON: its status, identifiers, play address,
 * category and an AnchorInfo object. Gson fills the fields by the keys in the annotations, and the
 * realmGet$ and realmSet$ pairs are the accessors Realm's proxy overrides on a managed copy. No
 * field is a primary key, so stored rooms cannot be looked up or updated by key.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.AnchorInfo;

import io.realm.RealmObject;
import io.realm.app_live_LiveRoomRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LiveRoom extends RealmObject implements app_live_LiveRoomRealmProxyInterface {

    /**
     * Kept as the raw int from the JSON; no values are checked here.
     */
    @SerializedName("status")
    public int status;

    /**
     * Read from the upper-case key ID; it is a separate value from msgRoomId and roomCode.
     */
    @SerializedName("ID")
    public String roomId;

    @SerializedName("roomcode")
    public String roomCode;

    @SerializedName("msgroomid")
    public String msgRoomId;

    @SerializedName("playaddr")
    public String playAddress;

    @SerializedName("live_category")
    public String liveCategory;

    /**
     * Filled from the key xingguang and held as an AnchorInfo object.
     */
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo;

    public LiveRoom() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$liveCategory(String liveCategory) {
        this.liveCategory = liveCategory;
    }

    @Override
    public void realmSet$anchorInfo(AnchorInfo info) {
        anchorInfo = info;
    }

    @Override
    public String realmGet$liveCategory() {
        return liveCategory;
    }

    @Override
    public AnchorInfo realmGet$anchorInfo() {
        return anchorInfo;
    }

    @Override
    public String realmGet$roomCode() {
        return roomCode;
    }

    @Override
    public String realmGet$msgRoomId() {
        return msgRoomId;
    }

    @Override
    public String realmGet$playAddress() {
        return playAddress;
    }

    @Override
    public void realmSet$roomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public void realmSet$roomId(String value) {
        roomId = value;
    }

    @Override
    public String realmGet$roomId() {
        return roomId;
    }

    @Override
    public void realmSet$playAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$msgRoomId(String value) {
        msgRoomId = value;
    }
}
