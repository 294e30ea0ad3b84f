package io.realm;

import app.live.ListItem;

/**
 * Accessor contract of the ItemList Realm model (a list of ListItem rows).
 */
public interface ZR71M_2 {
    void MF4EQKu(RealmList<ListItem> value);

    RealmList<ListItem> luPh();
}
