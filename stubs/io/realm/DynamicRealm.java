package io.realm;

/**
 * Stands in for io.realm.DynamicRealm (Realm Java): the realm handed to a RealmMigration, whose
 * schema is the one stored with the file being opened.
 */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return new RealmSchema(configuration.schema);
    }
}
