/*
 * Realm-stored tag with an id and a name, read by Gson from the id and name keys.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Tag extends RealmObject implements io.realm.app_live_TagRealmProxyInterface {

    /**
     * The JSON key id fills tagId; the field name differs, so the annotation is what makes the
     * match.
     */
    @SerializedName("id")
    public String tagId;
    @SerializedName("name")
    public String name;

    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$tagId() {
        return tagId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$tagId(String value) {
        tagId = value;
    }
}
