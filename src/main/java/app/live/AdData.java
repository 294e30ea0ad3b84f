/*
 * Holds one ad payload that Gson parses and Realm stores: a list of AdItem entries, an optional
 * FloatAd and a timestamp, keyed by a local string. The realmGet$ and realmSet$ pairs are the
 * accessors that Realm's proxy subclass overrides, so reads and writes on a managed copy reach the
 * database. delete() uses these accessors to remove the items before it removes the AdData itself.
 */
package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_live_AdDataRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AdData extends RealmObject implements Deletable, app_live_AdDataRealmProxyInterface {

    @SerializedName("data")
    public RealmList<AdItem> data;

    @SerializedName("float_ad")
    public FloatAd floatAd;

    @Expose(serialize = false, deserialize = false)
    @PrimaryKey
    public String localKey;

    @SerializedName("timestamp")
    public long timestamp;

    public AdData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Items go first and deleteFromRealm comes last, because a deleted object can no longer have
     * its list read. Null entries are skipped.
     */
    @Override
    public void delete() {
        if (realmGet$data() != null) {
            // Walks from the end, because a deleted item drops out of the managed list and the
            // items after it move up.
            for (int i = realmGet$data().size() - 1; i >= 0; i--) {
                AdItem item = realmGet$data().get(i);
                if (item != null) {
                    item.delete();
                }
            }
            realmGet$data().clear();
        }
        deleteFromRealm();
    }

    @Override
    public FloatAd realmGet$floatAd() {
        return floatAd;
    }

    @Override
    public void realmSet$floatAd(FloatAd value) {
        floatAd = value;
    }

    @Override
    public String realmGet$localKey() {
        return localKey;
    }

    @Override
    public RealmList<AdItem> realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList<AdItem> data) {
        this.data = data;
    }

    @Override
    public void realmSet$localKey(String value) {
        localKey = value;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
