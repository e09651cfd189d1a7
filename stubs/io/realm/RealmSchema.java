// Stand-in for the Realm database (io.realm), a working in-memory replacement: the stored schema,
// one RealmObjectSchema per model class by the class's simple name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /**
     * The schema of the class with this simple name, or null when the Realm holds no such class.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    void put(RealmObjectSchema objectSchema) {
        classes.put(objectSchema.getClassName(), objectSchema);
    }

    RealmSchema copy() {
        RealmSchema copy = new RealmSchema();
        for (RealmObjectSchema objectSchema : classes.values()) {
            copy.put(objectSchema.copy());
        }
        return copy;
    }
}
