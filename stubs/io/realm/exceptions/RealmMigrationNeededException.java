// Stand-in for the Realm database (io.realm), a working in-memory replacement: thrown when a
// stored Realm's schema version or schema no longer matches the configuration and the model
// classes.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String message) {
        super(message);
    }
}
