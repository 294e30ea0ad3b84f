package io.realm;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Stands in for io.realm.RealmConfiguration (Realm Java). Each configuration is one instance of
 * the stand-in over its file: the first Realm.getInstance with it reads the file (migrating an
 * older one) and every transaction writes it back. An in-memory configuration has no file.
 */
public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final RealmMigration migration;

    Map<String, Map<String, String>> schema;
    Map<Class<?>, List<RealmObject>> tables;

    RealmConfiguration(File file, long schemaVersion, RealmMigration migration) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public static class Builder {
        private String name;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean inMemory;

        /**
         * The file's name in the app's files dir.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            // Without name() this throws NullPointerException, unlike Realm, whose default file
            // name is default.realm.
            return new RealmConfiguration(inMemory ? null : new File(Realm.directory, name), schemaVersion, migration);
        }
    }
}
