package app.live;

import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmObject;
import model.MineView;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user as stored in the default realm, one row only.
 */
public class LiveRoomInfo extends RealmObject implements Deletable {

    /**
     * Gson reads the other fields by their Java names; only userInfo has a JSON key of its own.
     */
    public VipInfo vipInfo;

    public LiveSettings liveSettings;

    public MineView mineView;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    /** The settings of the user's own live room. */
    public RoomConfig room;

    /**
     * Primary key of the single stored user.
     */
    @PrimaryKey
    public long version;

    public LiveSettings getLiveSettings() {
        return liveSettings;
    }

    public RoomConfig getRoom() {
        return room;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    /**
     * Every user is written under the one key, so writing a user replaces the stored one instead
     * of adding another.
     */
    public void prepareForSave() {
        // Call this before each write. A row read by Gson has version 0 and would otherwise be
        // stored under 0, beside the row under 1.
        version = 1L;
    }

    @Override
    public void delete() {
        deleteFromRealm();
    }
}
