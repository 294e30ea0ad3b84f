package app.live;

import com.google.gson.annotations.SerializedName;

import com.dalretec.modellib.data.model.IconInfo;

import app.db.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The signed-in user's profile, stored as the app config in the default realm.
 */
public class UserProfile extends RealmObject implements Deletable {

    /**
     * userId is not a realm primary key, so Realm does not keep it unique.
     */
    @SerializedName("userid")
    public String userId;

    public String nickname;

    public UserDetail detail;

    public String avatar;
    @SerializedName("signtext")
    public String signature;
    /** 1 is shown the income and recharges from the coin entry; other types the reverse. */
    @SerializedName("usertype")
    public int userType;
    /** 0: not verified as a real person. */
    @SerializedName("verify_status")
    public int verifyStatus;
    @SerializedName("user_stats")
    public UserStats userStats;
    /**
     * wealth and charm are null when the answer leaves them out, so check them before calling
     * getLevel().
     */
    public GradeBadge wealth;
    public GradeBadge charm;
    /**
     * Gson fills these RealmLists from JSON arrays. A missing key leaves null, not an empty list.
     */
    @SerializedName("wealth_icons")
    public RealmList<IconInfo> wealthIcons;
    @SerializedName("charm_icons")
    public RealmList<IconInfo> charmIcons;
    @SerializedName("infolist")
    public RealmList<Thumbnail> infoList;
    /** The label icons of the app config, found by their key (LabelConfig). */
    public RealmList<IconInfo> labels;
    /** What the app's web pages send as their user agent (AndroidSonicRuntime). */
    @SerializedName("user_agent")
    public String userAgent;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public UserDetail getDetail() {
        return detail;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getUserType() {
        return userType;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public UserStats getUserStats() {
        return userStats;
    }

    public GradeBadge getWealth() {
        return wealth;
    }

    public GradeBadge getCharm() {
        return charm;
    }

    public RealmList<IconInfo> getWealthIcons() {
        return wealthIcons;
    }

    public RealmList<IconInfo> getCharmIcons() {
        return charmIcons;
    }

    public RealmList<Thumbnail> getInfoList() {
        return infoList;
    }

    /**
     * LabelConfig.getIcon scans this list. When it is null, no key finds an icon.
     */
    public RealmList<IconInfo> getLabels() {
        return labels;
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void delete() {
        // After this the object is no longer valid; reading its fields throws.
        deleteFromRealm();
    }
}
