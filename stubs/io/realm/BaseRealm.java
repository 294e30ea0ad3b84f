package io.realm;

/**
 * Stands in for io.realm.BaseRealm (Realm Java): what Realm and DynamicRealm share, the
 * configuration whose stored tables and schema they work on.
 */
public abstract class BaseRealm {
    final RealmConfiguration configuration;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }
}
