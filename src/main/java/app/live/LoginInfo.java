package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in account from the login answer: user id, token and the user.
 */
public class LoginInfo extends RealmObject {

    /**
     * userid is both the JSON key and the realm primary key, so two stored logins can never share
     * one id.
     */
    @SerializedName("userid")
    @PrimaryKey
    public String userId;

    public String token;

    public LiveRoomInfo user;

    /** The page to open after sign-in (see ActivityResultHelper.openNextPage). */
    public String result;

    public LiveRoomInfo getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
