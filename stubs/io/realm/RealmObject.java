package io.realm;

/**
 * Stands in for io.realm.RealmObject (Realm Java): the base of the stored models. An object is
 * managed while it is a row of a realm's table; copies from copyFromRealm are not.
 */
public abstract class RealmObject {
    /**
     * The configuration whose tables hold this object as a row; null while unmanaged.
     */
    transient RealmConfiguration realm;

    /**
     * Removes this row from its realm.
     */
    public final void deleteFromRealm() {
        // Unmanaged objects throw NullPointerException here and need no transaction; Realm throws
        // IllegalStateException.
        realm.tables.get(getClass()).remove(this);
        realm = null;
    }
}
