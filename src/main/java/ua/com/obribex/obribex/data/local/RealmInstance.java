/*
 * Opens one Realm when the object is built and runs the profile reads and writes against it. The
 * constructor sets a default configuration at schema version 51 with the migration below. If
 * opening fails because a migration is needed, it runs the migration and opens again. If that
 * still fails, it switches to a configuration that deletes the Realm file instead. Writes use
 * synchronous transactions on the stored instance, except insertOrUpdate, which runs on a
 * background Realm.
 */
package ua.com.obribex.obribex.data.local;

import android.content.Context;
import android.support.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.injection.ApplicationContext;

public class RealmInstance {

    private static final String TAG = RealmInstance.class.getSimpleName();
    private Realm mRealm;

    @Inject
    public RealmInstance(@ApplicationContext Context context){

        // Realm must be initialised before any configuration is built or any instance is opened.
        Realm.init(context);

        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .migration(getRealmMigration())
                .schemaVersion(51)
                .build();
        Realm.setDefaultConfiguration(configuration);

        try{
            mRealm =  Realm.getDefaultInstance();
        }catch (RealmMigrationNeededException realmMigrEx){
            try{
                // Runs the migration directly on the file, so the second open below should find
                // the schema already at version 51.
                Realm.migrateRealm(configuration, getRealmMigration());
                mRealm =  Realm.getDefaultInstance();
            } catch(FileNotFoundException e){
                // The Realm file doesn't exist yet.
            } catch (RealmMigrationNeededException e){
                // Delete Realm because migration failed.
                RealmConfiguration affectedConfiguration =
                        new RealmConfiguration.Builder().schemaVersion(51)
                                .deleteRealmIfMigrationNeeded().build();
                // This configuration has no migration and throws away all stored data when the
                // schema differs, so profiles and cities are lost on this path.
                Realm.setDefaultConfiguration(affectedConfiguration);
                mRealm =  Realm.getDefaultInstance();
            }
        }
    }
    private RealmMigration getRealmMigration(){
        // oldVersion and newVersion are not read. Every step first checks the current schema, so
        // on an already migrated schema nothing changes, whatever version the file was at.
        return (realm, oldVersion, newVersion) -> {
            RealmSchema schema = realm.getSchema();

            if (!schema.get("City").hasField("isSpecialCity")) {
                schema.get("City").addField("isSpecialCity", boolean.class);
            }

            // The old id field is dropped before referralCode becomes the primary key.
            if (schema.get("Profile").hasField("id")) {
                schema.get("Profile").removeField("id");
            }
            if (!schema.get("Profile").isPrimaryKey("referralCode")) {
                schema.get("Profile").addPrimaryKey("referralCode");
            }
            if (!schema.get("Profile").hasIndex("referralCode")) {
                schema.get("Profile").addIndex("referralCode");
            }

            if (!schema.get("Profile").hasField("emailConfirmed")) {
                schema.get("Profile").addField("emailConfirmed", boolean.class);
            }

        };
    }

    /**
     * Access the Default Realm Instance
     * @return  Return the Realm instance opened when this object was created.
     */
    public Realm getRealm() {
        return mRealm;
    }

    public void saveProfile(final Profile profile) {
        // Writes synchronously on the calling thread. After the migration, an existing Profile
        // with the same referralCode is replaced instead of duplicated.
        getRealm().executeTransaction(realm -> realm.insertOrUpdate(profile));
    }

    @Nullable
    public Profile getConsumer() {
        // Returns a live managed Profile, not a copy, or null when none is stored; with several
        // stored, which one comes first is not fixed here.
        return getRealm().where(Profile.class).findFirst();
    }

    public List<Profile> getProfiles() {
        // Returns detached copies, so later changes to them are not saved unless they are passed
        // back to saveProfile or insertOrUpdate.
        return copyFromRealm(getRealm()
                .where(Profile.class)
                .findAll());
    }

    public void clearAllProfilesFromRealm() {
        getRealm().executeTransaction(realm -> realm
                .where(Profile.class)
                .findAll()
                .deleteAllFromRealm());
    }

    /**
     * The profile must be a managed object of this Realm, because the setter runs inside the
     * transaction; a null profile is skipped without error.
     */
    public void saveInviteCode(Profile profile, String code) {
        if(profile != null) {
            getRealm().executeTransaction(realm -> {
                profile.setInviteCode(code);
            });
        }

    }

    public void setQrCode(Profile profile, String qrCode) {
        if(profile != null) {
            getRealm().executeTransaction(realm -> {
                profile.setQrCode(qrCode);
            });
        }
    }

    public void setBalance(Profile profile, Integer balance) {
        // A null balance is skipped, leaving the stored value unchanged.
        if(profile != null && balance != null) {
            getRealm().executeTransaction(realm -> {
                profile.setBalance(balance);
            });
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return getRealm().copyFromRealm(realmObjects);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return getRealm().copyFromRealm(realmObject);
    }

    public void insertOrUpdate(final Collection<? extends RealmModel> objects) {
        // Returns before the write is committed, so a read straight after this call may not see
        // the objects yet.
        getRealm().executeTransactionAsync(bgRealm -> bgRealm.insertOrUpdate(objects));
    }

    public void setCity(Profile profile, City city) {
        if (profile != null) {
            getRealm().executeTransaction(realm -> {
                // Each call creates a new City row from the given id and name and links it to the
                // profile; city must not be null.
                City cityObj = getRealm().createObject(City.class);
                cityObj.setId(city.getId());
                cityObj.setName(city.getName());
                profile.setCity(cityObj);
            });
        }
    }
}
