/*
 * Realm-stored banner whose name, description and image strings come from the JSON keys of the
 * same names; the accessors are the ones Realm's proxy overrides.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Banner2 extends RealmObject implements io.realm.app_live_Banner2RealmProxyInterface {

    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("image")
    public String image;

    public Banner2() {
        // Only a Realm-generated proxy subclass passes this check and binds its object context
        // here; a plain new Banner2() stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$image(String value) {
        image = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public String realmGet$image() {
        return image;
    }
}
