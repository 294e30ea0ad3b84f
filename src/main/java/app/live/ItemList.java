package app.live;

import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ZR71M_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm wrapper around a list of ListItem rows, read from the "list" key.
 */
public class ItemList extends RealmObject implements Deletable, ZR71M_2 {
    @SerializedName("list")
    public RealmList<ListItem> items;

    public ItemList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only empties the list through its accessor; a null list is skipped and the ListItem rows are
     * not removed here.
     */
    @Override
    public void delete() {
        if (luPh() != null) luPh().wYDY();
    }

    @Override
    public void MF4EQKu(RealmList value) {
        items = value;
    }

    @Override
    public RealmList luPh() {
        return items;
    }
}
