/*
 * Sets up Realm storage. init must run once before any default realm is opened, because it
 * registers the on-disk configuration with its schema version and an in-place migration.
 * getMemoryRealm separately opens a single in-memory realm on first use and hands the same
 * instance back afterwards.
 */
package app.db;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * realm 配置：初始化默认 realm，并提供一个内存 realm 实例。
 */
public class RealmManager {
    /**
     * Opened lazily by getMemoryRealm and kept open for reuse, so it stays tied to the thread that
     * first opened it.
     */
    public static Realm memoryRealm;
    /**
     * A file stored with a lower version is passed through migrate with that old version, so
     * raising this needs a matching step there.
     */
    public static final long SCHEMA_VERSION = 4;

    public static void init(Context context) {
        // Realm.init has to come before any RealmConfiguration is built, which is why it runs
        // first.
        Realm.init(context);

        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                /*2-->3: InitConfig 缺少 domain 字段时补上*/
                RealmSchema schema = realm.getSchema();
                // Each step tests the version it upgrades from and then increments oldVersion, so
                // a version 2 file runs this step and falls through into the 3-to-4 step, while a
                // version 3 file runs only the second.
                if (oldVersion == 2) {
                    RealmObjectSchema initConfigObjSchema = schema.get("InitConfig");
                    // Creating the class when absent, plus each hasField check, lets the step
                    // succeed on a schema that already partly matches.
                    if (initConfigObjSchema == null) {
                        initConfigObjSchema = schema.create("InitConfig");
                    }
                    if (!initConfigObjSchema.hasField("domain")) {
                        RealmObjectSchema domainRltObjSchema = schema.get("InitConfigDomainResult");
                        if (domainRltObjSchema == null) {
                            domainRltObjSchema = schema.create("InitConfigDomainResult");
                        }
                        if (!domainRltObjSchema.hasField("ca")) {
                            domainRltObjSchema.addField("ca", String.class);
                        }
                        if (!domainRltObjSchema.hasField("dm")) {
                            domainRltObjSchema.addField("dm", String.class);
                        }
                        if (!domainRltObjSchema.hasField("tips")) {
                            domainRltObjSchema.addField("tips", String.class);
                        }

                        // domain links to InitConfigDomainResult, so that class is created and
                        // given its fields first.
                        initConfigObjSchema.addRealmObjectField("domain", domainRltObjSchema);
                    }

                    oldVersion++;
                }
                /*3-->4：InitConfig_Beauty 缺少 upload_url 字段时补上*/
                if (oldVersion == 3) {
                    RealmObjectSchema initConfigBeautyObjSchema = schema.get("InitConfig_Beauty");
                    if (initConfigBeautyObjSchema == null) {
                        initConfigBeautyObjSchema = schema.create("InitConfig_Beauty");
                    }
                    if (!initConfigBeautyObjSchema.hasField("upload_url")) {
                        initConfigBeautyObjSchema.addField("upload_url", String.class);
                    }
                }
            }
        };

        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("swtchat.realm")
                .schemaVersion(SCHEMA_VERSION)
                .migration(migration)
                .build();
        Realm.setDefaultConfiguration(config);
    }

    public static Realm getMemoryRealm() {
        // In-memory data lasts only while an instance stays open, and this one is kept, so AdItem
        // rows persist for the process.
        if (memoryRealm == null) {
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("inMem.realm")
                    .inMemory()
                    .build();
            memoryRealm = Realm.getInstance(config);
        }

        return memoryRealm;
    }
}
