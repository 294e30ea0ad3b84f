package io.realm;

import io.realm.internal.OsList;

/**
 * Stands in for io.realm.ManagedListOperator (Realm Java): how a managed list of one value type
 * checks, reads and writes the values of its OsList.
 */
abstract class ManagedListOperator<T> {
    final OsList osList;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.osList = osList;
    }

    /**
     * Whether the list holds model objects rather than plain values.
     */
    public abstract boolean forRealmModel();

    public abstract void appendValue(Object value);

    public abstract T get(int index);

    public abstract void setValue(int index, Object value);

    public abstract void checkValidValue(Object value);

    public abstract void insertValue(int index, Object value);
}
