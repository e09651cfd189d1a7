// Stand-in for the Realm database (io.realm), a working in-memory replacement: marker interface of
// the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
