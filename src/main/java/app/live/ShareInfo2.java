/*
 * Realm-stored share data read from JSON: two strings under the short keys dm and ca, an int code
 * and an info string, with the accessors Realm's proxy overrides.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_live_ShareInfo2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ShareInfo2 extends RealmObject implements app_live_ShareInfo2RealmProxyInterface {

    /**
     * The keys dm and ca land in directMessage and caption through the annotations. Renaming the
     * fields keeps the mapping, but changing the annotation strings breaks it.
     */
    @SerializedName("dm")
    public String directMessage;

    @SerializedName("ca")
    public String caption;

    /**
     * An int, so a missing key leaves it at 0.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("info")
    public String info;

    public ShareInfo2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$info(String info) {
        this.info = info;
    }

    @Override
    public void realmSet$code(int value) {
        code = value;
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public void realmSet$directMessage(String value) {
        directMessage = value;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public String realmGet$directMessage() {
        return directMessage;
    }
}
