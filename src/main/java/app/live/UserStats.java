/*
 * Realm-stored profile figures and links for a user, as sent in JSON. funs, follows and lookMeNum
 * are Strings, while iguard and guardMe are ints. Four getters at the end read through the realm
 * accessors, which Realm's proxy overrides so that a managed copy reads from the database.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_live_UserStatsRealmProxyInterface;

public class UserStats extends RealmObject implements app_live_UserStatsRealmProxyInterface {

    /**
     * A String, not an int, so whatever text the server sends is kept without parsing.
     */
    @SerializedName("funs")
    public String funs;
    @SerializedName("follows")
    public String follows;
    @SerializedName("iguard")
    public int iguard;
    @SerializedName("guardme")
    public int guardMe;
    /**
     * lookMeNum and lookMeUrl come from look_me_num and look_me_url; only lookMeNum has a readable
     * getter below.
     */
    @SerializedName("look_me_num")
    public String lookMeNum;
    @SerializedName("look_me_url")
    public String lookMeUrl;
    /** The link (web page or route) to the user's blogs. */
    @SerializedName("blog_url")
    public String blogUrl;

    public UserStats() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$lookMeUrl(String value) {
        lookMeUrl = value;
    }

    @Override
    public String realmGet$lookMeUrl() {
        return lookMeUrl;
    }

    @Override
    public void realmSet$guardMe(int value) {
        guardMe = value;
    }

    @Override
    public int realmGet$iguard() {
        return iguard;
    }

    @Override
    public void realmSet$iguard(int iguard) {
        this.iguard = iguard;
    }

    @Override
    public String realmGet$follows() {
        return follows;
    }

    @Override
    public int realmGet$guardMe() {
        return guardMe;
    }

    @Override
    public String realmGet$funs() {
        return funs;
    }

    @Override
    public void realmSet$follows(String value) {
        follows = value;
    }

    @Override
    public void realmSet$lookMeNum(String lookMeNum) {
        this.lookMeNum = lookMeNum;
    }

    @Override
    public String realmGet$lookMeNum() {
        return lookMeNum;
    }

    @Override
    public void realmSet$funs(String funs) {
        this.funs = funs;
    }

    /**
     * getGuardMe, getFollows, getFuns and getLookMeNum read through realmGet$, so on a managed
     * copy the value comes from Realm rather than from the Java field.
     */
    public int getGuardMe() {
        return realmGet$guardMe();
    }

    public String getFollows() {
        return realmGet$follows();
    }

    public String getFuns() {
        return realmGet$funs();
    }

    public String getLookMeNum() {
        return realmGet$lookMeNum();
    }

    public String getBlogUrl() {
        return blogUrl;
    }
}
