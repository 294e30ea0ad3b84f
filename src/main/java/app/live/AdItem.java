/*
 * Gson fills it from server JSON, with SerializedName mapping keys such as signtext, city_alt and
 * charm_icons to fields of other names; fields without it use their own names as keys. The getters
 * only return the fields, and delete removes the object from the realm that manages it.
 */
package app.live;

import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserTag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.db.Deletable;
import io.realm.RealmObject;

/**
 * A user shown in the lists; kept in the in-memory realm, found there by userid.
 */
public class AdItem extends RealmObject implements Deletable {

    /**
     * Read back through getId rather than a getter named after the field.
     */
    @SerializedName("userid")
    public String userid;

    public String nickname;
    public String avatar;

    /** 1: male. */
    public int sex;
    public int age;

    @SerializedName("signtext")
    public String signature;

    public String city;

    @SerializedName("city_alt")
    public String cityAlt;

    public String info;

    @SerializedName("video_url")
    public String videoUrl;

    /** "0": not greeted by the signed-in user yet, "1": greeted. */
    @SerializedName("greet_status")
    public String greetStatus;

    /** The team id of the live room the user is in now, or null. */
    public String living;

    @SerializedName("charm_icons")
    public List<IconInfo> iconList;

    @SerializedName("user_tags")
    public List<UserTag> userTags;

    public String getId() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getSignature() {
        return signature;
    }

    public String getCity() {
        return city;
    }

    public String getCityAlt() {
        return cityAlt;
    }

    public String getInfo() {
        return info;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getGreetStatus() {
        return greetStatus;
    }

    public void setGreetStatus(String greetStatus) {
        this.greetStatus = greetStatus;
    }

    /**
     * Returns the team id string despite its yes-or-no name; callers test it for null rather than
     * for true.
     */
    public String isLiving() {
        return living;
    }

    public List<IconInfo> getIconList() {
        return iconList;
    }

    public List<UserTag> getUserTags() {
        return userTags;
    }

    /**
     * deleteFromRealm needs a managed object and must run inside a write transaction of its realm.
     */
    @Override
    public void delete() {
        deleteFromRealm();
    }
}
