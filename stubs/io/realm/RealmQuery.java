// Stand-in for the Realm database (io.realm), a working in-memory replacement: a query over all
// stored objects of one model class, in the order they were stored.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** The first stored object itself (changes made to it in a transaction are stored), or null. */
    public E findFirst() {
        realm.store.lock.lock();
        try {
            List<E> rows = realm.store.rows(clazz);
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            realm.store.lock.unlock();
        }
    }

    public RealmResults<E> findAll() {
        realm.store.lock.lock();
        try {
            return new RealmResults<>(realm, new ArrayList<>(realm.store.rows(clazz)));
        } finally {
            realm.store.lock.unlock();
        }
    }
}
