package io.realm;

import java.util.Map;

/**
 * Stands in for io.realm.RealmObjectSchema (Realm Java): the fields of one stored class.
 */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, String> fields;

    RealmObjectSchema(String className, Map<String, String> fields) {
        this.className = className;
        this.fields = fields;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * Adds a field of a plain type.
     */
    public void addField(String fieldName, Class<?> fieldType) {
        add(fieldName, fieldType.getSimpleName());
    }

    /**
     * Adds a field linking to an object of another stored class.
     */
    public void addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, objectSchema.className);
    }

    private void add(String fieldName, String type) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fields.put(fieldName, type);
    }
}
