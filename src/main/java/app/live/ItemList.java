/*
 * Realm-stored wrapper around the list of ListItem entries that Gson reads from the list key.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import app.db.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_live_ItemListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ItemList extends RealmObject implements Deletable, app_live_ItemListRealmProxyInterface {
    @SerializedName("list")
    public RealmList<ListItem> items;

    public ItemList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only empties the list of links: neither the ListItem objects nor this ItemList are removed
     * from Realm, and a null list does nothing.
     */
    @Override
    public void delete() {
        if (realmGet$items() != null) realmGet$items().clear();
    }

    @Override
    public void realmSet$items(RealmList<ListItem> value) {
        items = value;
    }

    @Override
    public RealmList<ListItem> realmGet$items() {
        return items;
    }
}
