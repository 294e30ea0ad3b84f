package io.realm;

import app.live.ListItem;

/**
 * Accessor contract of the ItemList Realm model (a list of ListItem rows).
 */
public interface app_live_ItemListRealmProxyInterface {
    /**
     * The setter replaces the whole items list. The getter returns Realm's RealmList of ListItem.
     */
    void realmSet$items(RealmList<ListItem> value);

    RealmList<ListItem> realmGet$items();
}
