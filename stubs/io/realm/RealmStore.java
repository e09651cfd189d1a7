// Stand-in for the Realm database (io.realm), a working in-memory replacement: the store behind one
// Realm path, kept in memory for the life of the process. It holds the schema version, the stored
// schema and, per model class, the stored objects. A stored object is a copy owned by the store;
// a transaction changing it changes what later queries return. One lock serialises transactions
// and reads.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Unlike Realm, whose managed objects are instances of generated proxy subclasses, the store keeps
 * plain instances of the model classes themselves and reads and writes their fields by reflection.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> STORED_FIELDS = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final String path;
    long version;
    RealmSchema schema = new RealmSchema();
    private final Map<String, Class<?>> modelClasses = new LinkedHashMap<>();
    private Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();

    private RealmStore(String path, long version) {
        this.path = path;
        this.version = version;
    }

    /**
     * Opens the store at the configuration's path, creating it when absent. An older stored
     * version runs the configuration's migration. When the version or the schema still does not
     * match, the store is deleted and made anew if the configuration allows it, else
     * RealmMigrationNeededException is thrown.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            String path = configuration.getPath();
            RealmStore store = STORES.get(path);
            if (store != null) {
                String problem;
                store.lock.lock();
                try {
                    if (store.version > configuration.getSchemaVersion()) {
                        throw new IllegalArgumentException(path + " holds schema version "
                                + store.version + ", newer than "
                                + configuration.getSchemaVersion());
                    }
                    try {
                        if (store.version < configuration.getSchemaVersion()
                                && configuration.getMigration() != null) {
                            store.migrate(configuration.getMigration(),
                                    configuration.getSchemaVersion());
                        }
                        problem = store.migrationProblem(configuration.getSchemaVersion());
                    } catch (RealmMigrationNeededException e) {
                        problem = e.getMessage();
                    }
                } finally {
                    store.lock.unlock();
                }
                if (problem != null) {
                    if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                        throw new RealmMigrationNeededException(path + ": " + problem);
                    }
                    STORES.remove(path);
                    store = null;
                }
            }
            if (store == null) {
                store = new RealmStore(path, configuration.getSchemaVersion());
                STORES.put(path, store);
            }
            return store;
        }
    }

    /** The store at the path, or null when none was made yet. */
    static RealmStore find(String path) {
        synchronized (STORES) {
            return STORES.get(path);
        }
    }

    /**
     * Runs migration over a copy of the stored schema and keeps the copy and newVersion only when
     * the result matches the model classes; otherwise nothing changes and
     * RealmMigrationNeededException is thrown.
     */
    void migrate(RealmMigration migration, long newVersion) {
        lock.lock();
        try {
            RealmSchema migrated = schema.copy();
            migration.migrate(new DynamicRealm(migrated), version, newVersion);
            String problem = schemaProblem(migrated);
            if (problem != null) {
                throw new RealmMigrationNeededException(path + ": after the migration " + problem);
            }
            schema = migrated;
            version = newVersion;
        } finally {
            lock.unlock();
        }
    }

    private String migrationProblem(long expectedVersion) {
        if (version != expectedVersion) {
            return "schema version " + version + " stored, " + expectedVersion + " expected";
        }
        return schemaProblem(schema);
    }

    /**
     * Unlike Realm, which checks the schema of every configured model class when a Realm opens,
     * this checks only the classes that rows has registered in this store so far. A store that no
     * query or insert has touched yet has none registered, so open then reports only a version
     * mismatch.
     */
    private String schemaProblem(RealmSchema stored) {
        for (Class<?> modelClass : modelClasses.values()) {
            RealmObjectSchema expected = RealmObjectSchema.of(modelClass);
            RealmObjectSchema actual = stored.get(expected.getClassName());
            if (actual == null) {
                return "Class '" + expected.getClassName() + "' is missing from the schema.";
            }
            String difference = actual.differenceFrom(expected);
            if (difference != null) {
                return difference;
            }
        }
        return null;
    }

    /** Adds the class, and the model classes its fields link to, to the stored schema. */
    private void register(Class<?> modelClass) {
        if (modelClasses.containsKey(modelClass.getSimpleName())) {
            return;
        }
        modelClasses.put(modelClass.getSimpleName(), modelClass);
        if (schema.get(modelClass.getSimpleName()) == null) {
            schema.put(RealmObjectSchema.of(modelClass));
        }
        for (Field field : storedFields(modelClass)) {
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                register(field.getType());
            }
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> rows(Class<E> modelClass) {
        register(modelClass);
        List<RealmModel> table = tables.get(modelClass);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(modelClass, table);
        }
        return (List<E>) table;
    }

    boolean isStored(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table != null) {
            for (RealmModel row : table) {
                if (row == object) return true;
            }
        }
        return false;
    }

    <E extends RealmModel> E create(Class<E> modelClass) {
        if (primaryKeyField(modelClass) != null) {
            throw new IllegalStateException(modelClass.getSimpleName()
                    + " has a primary key; createObject makes only objects without one.");
        }
        E object = newInstance(modelClass);
        rows(modelClass).add(object);
        return object;
    }

    /**
     * Stores a copy of object, or updates in place the stored object with the same primary key.
     * Linked model objects are stored the same way. An object already stored is kept as it is.
     */
    @SuppressWarnings("unchecked")
    RealmModel insertOrUpdate(RealmModel object, IdentityHashMap<RealmModel, RealmModel> stored) {
        if (object == null || isStored(object)) {
            return object;
        }
        RealmModel done = stored.get(object);
        if (done != null) {
            return done;
        }
        Class<RealmModel> modelClass = (Class<RealmModel>) object.getClass();
        List<RealmModel> table = rows(modelClass);
        RealmModel target = null;
        Field primaryKey = primaryKeyField(modelClass);
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            for (RealmModel row : table) {
                Object rowKey = read(primaryKey, row);
                if (key == null ? rowKey == null : key.equals(rowKey)) {
                    target = row;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(modelClass);
            table.add(target);
        }
        stored.put(object, target);
        for (Field field : storedFields(modelClass)) {
            write(field, target, storedValue(read(field, object), stored));
        }
        return target;
    }

    private Object storedValue(Object value, IdentityHashMap<RealmModel, RealmModel> stored) {
        if (value instanceof RealmModel) {
            return insertOrUpdate((RealmModel) value, stored);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(storedValue(item, stored));
            }
            return list;
        }
        return value;
    }

    /**
     * A copy detached from the store, linked model objects copied too; ignored fields keep
     * defaults.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E detachedCopy(E object,
            IdentityHashMap<RealmModel, RealmModel> copies) {
        RealmModel done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        E copy = newInstance((Class<E>) object.getClass());
        copies.put(object, copy);
        for (Field field : storedFields(object.getClass())) {
            write(field, copy, detachedValue(read(field, object), copies));
        }
        return copy;
    }

    private Object detachedValue(Object value, IdentityHashMap<RealmModel, RealmModel> copies) {
        if (value instanceof RealmModel) {
            return detachedCopy((RealmModel) value, copies);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(detachedValue(item, copies));
            }
            return list;
        }
        return value;
    }

    /**
     * Deleted objects stay plain, readable instances here, unlike Realm, where an object deleted
     * from the Realm becomes invalid and reading its fields throws.
     */
    void delete(List<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /** What a transaction may change: which objects are stored and their stored field values. */
    Object snapshot() {
        Map<Class<?>, List<RealmModel>> tablesCopy = new LinkedHashMap<>();
        IdentityHashMap<RealmModel, Object[]> values = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            tablesCopy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            List<Field> fields = storedFields(entry.getKey());
            for (RealmModel row : entry.getValue()) {
                Object[] rowValues = new Object[fields.size()];
                for (int i = 0; i < rowValues.length; i++) {
                    Object value = read(fields.get(i), row);
                    rowValues[i] = value instanceof List ? new ArrayList<>((List<?>) value) : value;
                }
                values.put(row, rowValues);
            }
        }
        return new Object[]{tablesCopy, values};
    }

    @SuppressWarnings("unchecked")
    void restore(Object snapshot) {
        tables = (Map<Class<?>, List<RealmModel>>) ((Object[]) snapshot)[0];
        IdentityHashMap<RealmModel, Object[]> values =
                (IdentityHashMap<RealmModel, Object[]>) ((Object[]) snapshot)[1];
        for (Map.Entry<RealmModel, Object[]> entry : values.entrySet()) {
            List<Field> fields = storedFields(entry.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                write(fields.get(i), entry.getKey(), entry.getValue()[i]);
            }
        }
    }

    /**
     * The fields a model class stores: its own and its superclasses', not static, transient or
     * @Ignore.
     */
    static List<Field> storedFields(Class<?> modelClass) {
        synchronized (STORED_FIELDS) {
            List<Field> fields = STORED_FIELDS.get(modelClass);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = modelClass;
                     c != null && c != RealmObject.class && c != Object.class;
                     c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                                || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                STORED_FIELDS.put(modelClass, fields);
            }
            return fields;
        }
    }

    private static Field primaryKeyField(Class<?> modelClass) {
        for (Field field : storedFields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static <E> E newInstance(Class<E> modelClass) {
        try {
            Constructor<E> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + modelClass.getName()
                    + "; a model class needs a no-argument constructor.", e);
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
