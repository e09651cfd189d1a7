// Stand-in for the Realm database (io.realm), a working in-memory replacement. A Realm reads and
// writes the store of its configuration's path (see RealmStore): queries by model class, writes in
// transactions that are rolled back when they throw, insertOrUpdate by @PrimaryKey with linked
// objects stored too, createObject, and detached copies. Stores live in memory for the life of the
// process, one per path under the files directory of the Context given to init.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static ExecutorService asyncExecutor;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private Thread transactionThread;
    private Object transactionSnapshot;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Work done inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Must run before a RealmConfiguration is built; stores are kept under context's files
     * directory.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Opens the Realm of the default configuration, migrating or deleting it as that configuration
     * says.
     *
     * @throws RealmMigrationNeededException when the stored schema version or schema does not match
     *                                       and neither the migration nor deleting settles it
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("No default configuration is set.");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    /**
     * Runs migration (or, when null, the configuration's) on the stored Realm when its schema
     * version is older than the configuration's.
     *
     * @throws FileNotFoundException         when the Realm was never opened, so nothing is stored
     * @throws RealmMigrationNeededException when the migrated schema does not match the model
     *                                       classes
     */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration)
            throws FileNotFoundException {
        RealmStore store = RealmStore.find(configuration.getPath());
        if (store == null) {
            throw new FileNotFoundException("Nothing is stored at " + configuration.getPath());
        }
        RealmMigration realmMigration =
                migration != null ? migration : configuration.getMigration();
        store.lock.lock();
        try {
            if (store.version < configuration.getSchemaVersion()) {
                if (realmMigration == null) {
                    throw new RealmMigrationNeededException(configuration.getPath()
                            + ": older schema version and no migration given");
                }
                store.migrate(realmMigration, configuration.getSchemaVersion());
            }
        } finally {
            store.lock.unlock();
        }
    }

    /**
     * Runs transaction at once on this thread, holding the write lock. When it throws, every change
     * it made is undone and the exception passes on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs transaction later on a background thread, with a Realm of its own on the same store. */
    public void executeTransactionAsync(final Transaction transaction) {
        final Realm backgroundRealm = new Realm(configuration, store);
        synchronized (Realm.class) {
            if (asyncExecutor == null) {
                asyncExecutor = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "Realm async transaction");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            asyncExecutor.execute(() -> backgroundRealm.executeTransaction(transaction));
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of object, or updates the stored object with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.insertOrUpdate(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        IdentityHashMap<RealmModel, RealmModel> stored = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.insertOrUpdate(object, stored);
        }
    }

    /** A new stored object with default values, for a class without a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        return store.create(clazz);
    }

    /** Detached copies of stored objects: later changes to either side do not reach the other. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        store.lock.lock();
        try {
            IdentityHashMap<RealmModel, RealmModel> copies = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E object : realmObjects) {
                checkStored(object);
                result.add(store.detachedCopy(object, copies));
            }
            return result;
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        store.lock.lock();
        try {
            checkStored(realmObject);
            return store.detachedCopy(realmObject, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    void checkInTransaction() {
        if (transactionThread != Thread.currentThread()) {
            throw new IllegalStateException("Stored objects change only inside a transaction.");
        }
    }

    private void checkStored(RealmModel object) {
        if (object == null || !store.isStored(object)) {
            throw new IllegalArgumentException("Only stored objects can be copied out.");
        }
    }

    private void beginTransaction() {
        if (transactionThread == Thread.currentThread()) {
            throw new IllegalStateException("A transaction is already open on this Realm.");
        }
        store.lock.lock();
        transactionThread = Thread.currentThread();
        transactionSnapshot = store.snapshot();
    }

    private void commitTransaction() {
        transactionSnapshot = null;
        transactionThread = null;
        store.lock.unlock();
    }

    private void cancelTransaction() {
        store.restore(transactionSnapshot);
        commitTransaction();
    }
}
