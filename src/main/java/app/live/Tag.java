package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model pairing a tag id read from "id" with its display name.
 */
public class Tag extends RealmObject implements io.realm.vILIwu_2 {

    @SerializedName("id")
    public String tagId;
    @SerializedName("name")
    public String name;

    /**
     * Managed proxies get their Realm context here before accessors are used.
     */
    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String UAyM() {
        return name;
    }

    @Override
    public String dbpyyTy() {
        return tagId;
    }

    @Override
    public void dvnZ(String name) {
        this.name = name;
    }

    @Override
    public void tOxv6(String value) {
        tagId = value;
    }
}
