/*
 * Reads and writes one Realm model class under the stored configuration. Each method opens its own
 * Realm instance, does one query or one transaction, and closes it before returning, so callers
 * never hold an open Realm. Reads hand back detached copies that stay usable after the close.
 * Lookup and delete by id assume the model has a field named "id".
 */
package no.midatix.ateacommunity.common.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.List;

/*
* Provides Realm operations.
*
* The "LocalDataSource" is used in all other data/domain layer.
*/
public abstract class LocalDataSource<T extends RealmModel> {

    /**
     * Protected so subclasses can open the same Realm for their own queries.
     */
    protected final RealmConfiguration realmConfig;
    /**
     * Chooses which table every query and delete in this class works on.
     */
    private final Class<T> clazz;

    protected LocalDataSource(RealmConfiguration realmConfig, Class<T> clazz) {
        this.realmConfig = realmConfig;
        this.clazz = clazz;
    }

    @NonNull
    public List<T> getDataList() {
        Realm realm = Realm.getInstance(realmConfig);
        // The results are copied out before close(), because objects managed by Realm become
        // unusable once their Realm is closed.
        List<T> list = realm.copyFromRealm(
                realm.where(clazz).findAll()
        );
        realm.close();
        return list;
    }

    @Nullable
    public T getDataById(String id) {
        Realm realm = Realm.getInstance(realmConfig);
        List<T> list = realm.copyFromRealm(
                realm.where(clazz).equalTo("id", id).findAll()
        );
        realm.close();

        // An empty result gives null; if several rows share the id, the first one is returned.
        T data = null;
        if (list.size() != 0) {
            data = list.get(0);
        }
        return data;
    }

    public void saveOrUpdate(final List<T> data, final boolean cleanAllBeforeInsert) {
        Realm realm = Realm.getInstance(realmConfig);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The delete runs inside the same transaction as the insert, so the table is never
                // left empty if the insert fails.
                if (cleanAllBeforeInsert) {
                    realm.delete(clazz);
                }
                // Rows with an existing primary key are overwritten and new keys are inserted, so
                // the model class needs a primary key.
                realm.copyToRealmOrUpdate(data);
            }
        });
        realm.close();
    }

    public void saveOrUpdate(final T data) {
        Realm realm = Realm.getInstance(realmConfig);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
        realm.close();
    }

    public void deleteWithId(String id) {
        Realm realm = Realm.getInstance(realmConfig);
        // The live results are deleted inside the transaction; if no row matches, nothing is
        // deleted.
        final RealmResults<T> results = realm.where(clazz).equalTo("id", id).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }
}
