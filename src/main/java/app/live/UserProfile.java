package app.live;

import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmObject;

/**
 * The signed-in user's profile, stored as the app config in the default realm.
 */
public class UserProfile extends RealmObject implements Deletable {

    @SerializedName("userid")
    public String userId;

    public String nickname;

    public UserDetail detail;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public UserDetail getDetail() {
        return detail;
    }

    @Override
    public void delete() {
        GoW476FPU();
    }
}
