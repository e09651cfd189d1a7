// Stand-in for the Realm database (io.realm), a working in-memory replacement: the migration run
// when a stored Realm has an older schema version than its configuration.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
