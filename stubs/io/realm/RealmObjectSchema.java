// Stand-in for the Realm database (io.realm), a working in-memory replacement: the stored schema of
// one model class (its fields with their types, the primary key, the indexed fields), as read and
// changed by a migration.
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> indexedFields = new LinkedHashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** The schema the model class itself declares: its stored fields and their annotations. */
    static RealmObjectSchema of(Class<?> modelClass) {
        RealmObjectSchema schema = new RealmObjectSchema(modelClass.getSimpleName());
        for (Field field : RealmStore.storedFields(modelClass)) {
            schema.fields.put(field.getName(), field.getType());
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                schema.primaryKey = field.getName();
                schema.indexedFields.add(field.getName());
            }
            if (field.isAnnotationPresent(Index.class)) {
                schema.indexedFields.add(field.getName());
            }
        }
        return schema;
    }

    String getClassName() {
        return className;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        copy.fields.putAll(fields);
        copy.indexedFields.addAll(indexedFields);
        copy.primaryKey = primaryKey;
        return copy;
    }

    /** Null when this schema equals expected, else what differs. */
    String differenceFrom(RealmObjectSchema expected) {
        if (!fields.equals(expected.fields)) {
            return "Fields of '" + className + "' are " + fields.keySet() + ", expected "
                    + expected.fields.keySet() + " with types " + expected.fields.values() + ".";
        }
        if (primaryKey == null ? expected.primaryKey != null
                : !primaryKey.equals(expected.primaryKey)) {
            return "Primary key of '" + className + "' is '" + primaryKey + "', expected '"
                    + expected.primaryKey + "'.";
        }
        if (!indexedFields.equals(expected.indexedFields)) {
            return "Indexed fields of '" + className + "' are " + indexedFields + ", expected "
                    + expected.indexedFields + ".";
        }
        return null;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * Any field type is accepted in this stub, unlike Realm, which throws IllegalArgumentException
     * for a type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException(className + " has a field " + fieldName
                    + " already.");
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkFieldExists(fieldName);
        fields.remove(fieldName);
        indexedFields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public boolean isPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        return fieldName.equals(primaryKey);
    }

    /** The primary key field is indexed as well. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " has a primary key already: "
                    + primaryKey);
        }
        primaryKey = fieldName;
        indexedFields.add(fieldName);
        return this;
    }

    public boolean hasIndex(String fieldName) {
        checkFieldExists(fieldName);
        return indexedFields.contains(fieldName);
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkFieldExists(fieldName);
        if (indexedFields.contains(fieldName)) {
            throw new IllegalStateException(className + "." + fieldName + " is indexed already.");
        }
        indexedFields.add(fieldName);
        return this;
    }

    private void checkFieldExists(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalStateException(className + " has no field " + fieldName + ".");
        }
    }
}
