package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * Stands in for io.realm.Realm (Realm Java), which does not run under Robolectric. Rows are model
 * objects kept per class in their configuration's tables; a file-backed realm is written as JSON
 * (schema version, schema, rows by class) at each commit and read back by the next instance of
 * the stand-in over that file.
 */
public class Realm extends BaseRealm {
    private static final Gson GSON = new Gson();
    static File directory;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration.tables == null) {
            open(configuration);
        }
        return new Realm(configuration);
    }

    /**
     * Reads the file, or starts empty at the configured version; an older file is migrated with
     * its stored schema, then written back at the new version.
     */
    private static void open(RealmConfiguration config) {
        config.schema = new LinkedHashMap<>();
        config.tables = new LinkedHashMap<>();
        long version = config.schemaVersion;
        if (config.file != null && config.file.exists()) {
            try {
                JsonObject stored = JsonParser.parseString(new String(Files.readAllBytes(config.file.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                version = stored.get("version").getAsLong();
                config.schema = GSON.fromJson(stored.get("schema"), new TypeToken<Map<String, Map<String, String>>>() {
                }.getType());
                for (Map.Entry<String, JsonElement> table : stored.getAsJsonObject("tables").entrySet()) {
                    Class<?> type = Class.forName(table.getKey());
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        add(config, (RealmObject) GSON.fromJson(row, type));
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + config.file, e);
            }
        }
        // A stored version above the configured one is accepted here and written back lower,
        // unlike Realm, which refuses to open it.
        if (version < config.schemaVersion) {
            config.migration.migrate(new DynamicRealm(config), version, config.schemaVersion);
        }
        save(config);
    }

    private static void save(RealmConfiguration config) {
        if (config.file == null) {
            return;
        }
        JsonObject tables = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> table : config.tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject row : table.getValue()) {
                rows.add(GSON.toJsonTree(row));
            }
            tables.add(table.getKey().getName(), rows);
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("version", config.schemaVersion);
        stored.add("schema", GSON.toJsonTree(config.schema));
        stored.add("tables", tables);
        try {
            Files.write(config.file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + config.file, e);
        }
    }

    private static <E extends RealmObject> E add(RealmConfiguration config, E row) {
        config.tables.computeIfAbsent(row.getClass(), type -> new ArrayList<>()).add(row);
        row.realm = config;
        return row;
    }

    static Object read(String fieldName, Object row) {
        try {
            return row.getClass().getField(fieldName).get(row);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    /**
     * Runs the transaction and commits it: a file-backed realm is written out.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        save(configuration);
    }

    /**
     * The write stays pending and runs later on the main looper.
     */
    public void executeTransactionAsync(Transaction transaction) {
        // Runs later on the main thread, unlike Realm, which runs the transaction on a background
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> executeTransaction(transaction));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        @SuppressWarnings("unchecked")
        List<E> rows = (List<E>) configuration.tables.getOrDefault(clazz, new ArrayList<>());
        return new RealmQuery<>(rows);
    }

    /**
     * Removes every row of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        // Works outside a transaction too, unlike Realm, which throws IllegalStateException there.
        configuration.tables.remove(clazz);
    }

    /**
     * Stores a copy of the object as a new row and returns that row.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        // A duplicate @PrimaryKey value adds a second row here, unlike Realm, which throws.
        return add(configuration, copy(object));
    }

    /**
     * As copyToRealm, replacing the row with the same @PrimaryKey value.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> rows = configuration.tables.get(object.getClass());
        for (Field field : object.getClass().getFields()) {
            if (rows != null && field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = read(field.getName(), object);
                rows.removeIf(row -> Objects.equals(read(field.getName(), row), key));
            }
        }
        return copyToRealm(object);
    }

    /**
     * Returns an unmanaged copy of a row, unaffected by later changes to the realm.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    /**
     * Nothing is held open: every commit is already written to the file.
     */
    public void close() {
    }
}
