package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.YfBZKJW6B_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for share data; "dm" and "ca" map to directMessage and caption.
 */
public class ShareInfo2 extends RealmObject implements YfBZKJW6B_2 {

    @SerializedName("dm")
    public String directMessage;

    @SerializedName("ca")
    public String caption;

    /**
     * Numeric code read as an int; a missing key leaves 0.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("info")
    public String info;

    /**
     * Managed proxies get their context injected; unmanaged instances stay plain Java objects.
     */
    public ShareInfo2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void CScQ(String info) {
        this.info = info;
    }

    @Override
    public void KdLvT(int value) {
        code = value;
    }

    @Override
    public String Nbmw5Lio7k() {
        return caption;
    }

    @Override
    public void ReZxb(String value) {
        directMessage = value;
    }

    @Override
    public void THwbv(String caption) {
        this.caption = caption;
    }

    @Override
    public int Z65YO() {
        return code;
    }

    @Override
    public String crS2R() {
        return info;
    }

    @Override
    public String jDotER7G6() {
        return directMessage;
    }
}
