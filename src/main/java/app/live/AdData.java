package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.THwbv_2;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of ad data keyed by localKey, which Gson never reads or writes, so the caller must
 * set it before storing.
 */
public class AdData extends RealmObject implements Deletable, THwbv_2 {

    @SerializedName("data")
    public RealmList<AdItem> data;

    @SerializedName("float_ad")
    public FloatAd floatAd;

    /**
     * Excluded from JSON both ways; a null key leaves no usable primary key value.
     */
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
     * Deletes each AdItem first, then clears the list, then removes this object, so children are
     * gone before their parent.
     */
    @Override
    public void delete() {
        if (QcpYLPaME() != null) {
            // Walks from the end, because a deleted item drops out of the managed list and the
            // items after it move up.
            for (int i = QcpYLPaME().size() - 1; i >= 0; i--) {
                AdItem item = (AdItem) QcpYLPaME().get(i);
                // Null entries are skipped instead of throwing.
                if (item != null) {
                    item.delete();
                }
            }
            QcpYLPaME().wYDY();
        }
        GoW476FPU();
    }

    @Override
    public FloatAd Id8DM() {
        return floatAd;
    }

    @Override
    public void Lkt3leC(FloatAd value) {
        floatAd = value;
    }

    @Override
    public String M5d0xpQNE() {
        return localKey;
    }

    @Override
    public RealmList QcpYLPaME() {
        return data;
    }

    @Override
    public void VcV1L79q(RealmList data) {
        this.data = data;
    }

    @Override
    public void iOdY(String value) {
        localKey = value;
    }

    @Override
    public long mk7Z() {
        return timestamp;
    }

    @Override
    public void nXfQLB(long timestamp) {
        this.timestamp = timestamp;
    }
}
