package io.realm;

/**
 * Stands in for io.realm.RealmMigration (Realm Java): run when a file stored at an older schema
 * version is opened with a newer one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
