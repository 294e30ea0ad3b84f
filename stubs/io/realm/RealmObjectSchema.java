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

    /**
     * hasField.
     */
    public boolean cAEp7R(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * addField: a field of a plain type.
     */
    public void ARouWeG(String fieldName, Class<?> fieldType) {
        add(fieldName, fieldType.getSimpleName());
    }

    /**
     * addRealmObjectField: a field linking to an object of another stored class.
     */
    public void dbpyyTy(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, objectSchema.className);
    }

    private void add(String fieldName, String type) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fields.put(fieldName, type);
    }
}
