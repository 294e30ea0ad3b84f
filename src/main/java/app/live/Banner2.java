package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a banner with a name, description and image taken from JSON.
 */
public class Banner2 extends RealmObject implements io.realm.Lgzpieuy_2 {

    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("image")
    public String image;

    /**
     * Proxy subclasses need their object context before field access goes through Realm.
     */
    public Banner2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void FkyAPAeowh(String value) {
        image = value;
    }

    @Override
    public String UAyM() {
        return name;
    }

    @Override
    public String Z4bFRR() {
        return desc;
    }

    @Override
    public void dvnZ(String value) {
        name = value;
    }

    @Override
    public void kFmYy49v(String desc) {
        this.desc = desc;
    }

    @Override
    public String xCfNFam() {
        return image;
    }
}
