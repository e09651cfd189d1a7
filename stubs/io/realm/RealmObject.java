// Stand-in for the Realm database (io.realm), a working in-memory replacement: base class of the
// stored model classes. It holds no instance fields, so Gson sees only the model's own fields.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }
}
