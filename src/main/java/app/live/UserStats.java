package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pR4pT2WT_2;

/**
 * Realm model of per-user counters; funs, follows and lookMeNum arrive as strings, iguard and
 * guardMe as ints.
 */
public class UserStats extends RealmObject implements pR4pT2WT_2 {

    @SerializedName("funs")
    public String funs;
    @SerializedName("follows")
    public String follows;
    @SerializedName("iguard")
    public int iguard;
    @SerializedName("guardme")
    public int guardMe;
    @SerializedName("look_me_num")
    public String lookMeNum;
    @SerializedName("look_me_url")
    public String lookMeUrl;
    /** The link (web page or route) to the user's blogs. */
    @SerializedName("blog_url")
    public String blogUrl;

    /**
     * Only a RealmObjectProxy gets the object context injected; an unmanaged instance just keeps
     * Java field values.
     */
    public UserStats() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void BHOmbqhNv(String value) {
        lookMeUrl = value;
    }

    @Override
    public String HDffUkcWe() {
        return lookMeUrl;
    }

    @Override
    public void I2vF(int value) {
        guardMe = value;
    }

    @Override
    public int SC09() {
        return iguard;
    }

    @Override
    public void WY9m(int iguard) {
        this.iguard = iguard;
    }

    @Override
    public String Yxrwb() {
        return follows;
    }

    @Override
    public int aXyR1Tu() {
        return guardMe;
    }

    @Override
    public String c2ndMrtAJ7() {
        return funs;
    }

    @Override
    public void f476S8K(String value) {
        follows = value;
    }

    @Override
    public void rUWC(String lookMeNum) {
        this.lookMeNum = lookMeNum;
    }

    @Override
    public String xBfEbTgv2M() {
        return lookMeNum;
    }

    @Override
    public void zZzD(String funs) {
        this.funs = funs;
    }

    public int getGuardMe() {
        return aXyR1Tu();
    }

    public String getFollows() {
        return Yxrwb();
    }

    public String getFuns() {
        return c2ndMrtAJ7();
    }

    public String getLookMeNum() {
        return xBfEbTgv2M();
    }

    public String getBlogUrl() {
        return blogUrl;
    }
}
