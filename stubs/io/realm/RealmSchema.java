package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for io.realm.RealmSchema (Realm Java): the stored classes, each a map of its field
 * names to their types.
 */
public class RealmSchema {
    private final Map<String, Map<String, String>> classes;

    RealmSchema(Map<String, Map<String, String>> classes) {
        this.classes = classes;
    }

    /**
     * The class's schema, or null when the class is not stored.
     */
    public RealmObjectSchema get(String className) {
        Map<String, String> fields = classes.get(className);
        return fields == null ? null : new RealmObjectSchema(className, fields);
    }

    /**
     * Adds a class with no fields.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        classes.put(className, new LinkedHashMap<>());
        return get(className);
    }
}
