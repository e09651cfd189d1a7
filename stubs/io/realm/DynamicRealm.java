// Stand-in for the Realm database (io.realm), a working in-memory replacement: the Realm handed to
// a migration, giving access to the stored schema being migrated.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
