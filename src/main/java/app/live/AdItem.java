package app.live;

import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmObject;

/**
 * A user shown in the lists; kept in the in-memory realm, found there by userid.
 */
public class AdItem extends RealmObject implements Deletable {

    @SerializedName("userid")
    public String userid;

    @Override
    public void delete() {
        GoW476FPU();
    }
}
