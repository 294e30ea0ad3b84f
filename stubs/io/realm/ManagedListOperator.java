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
     * forRealmModel: whether the list holds model objects rather than plain values.
     */
    public abstract boolean dbpyyTy();

    /**
     * appendValue.
     */
    public abstract void ARouWeG(Object value);

    /**
     * get.
     */
    public abstract T nI5Sc(int index);

    /**
     * setValue.
     */
    public abstract void PRd6hT4ey(int index, Object value);

    /**
     * checkValidValue.
     */
    public abstract void aurb(Object value);

    /**
     * insertValue.
     */
    public abstract void ycphM(int index, Object value);
}
