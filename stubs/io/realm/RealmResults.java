package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for io.realm.RealmResults (Realm Java): the rows a query found, in stored order.
 */
public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    public E last() {
        return get(size() - 1);
    }
}
