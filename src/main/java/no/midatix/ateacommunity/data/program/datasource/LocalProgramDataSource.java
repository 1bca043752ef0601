/*
 * Reads and updates sessions stored in the per-event Realm database. Each method opens its own
 * Realm from the realmConfig inherited from LocalDataSource, works on it, and closes it before
 * returning. Query results are copied out with copyFromRealm, so callers get plain objects that
 * still work after the Realm is closed.
 */
package no.midatix.ateacommunity.data.program.datasource;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.storage.LocalDataSource;
import no.midatix.ateacommunity.common.storage.PerEventRealmConfig;
import no.midatix.ateacommunity.data.program.Session;

public class LocalProgramDataSource
        extends LocalDataSource<Session> {

    @Inject
    public LocalProgramDataSource(@PerEventRealmConfig RealmConfiguration realmConfig) {
        super(realmConfig, Session.class);
    }

    public List<Session> getListForTrack(String trackId) {
        Realm realm = Realm.getInstance(realmConfig);
        // Matches on the id of the linked track object. An unknown trackId gives an empty list,
        // not null.
        List<Session> sessions = realm.copyFromRealm(
                realm.where(Session.class).equalTo("track.id", trackId).findAll());
        realm.close();
        return sessions;
    }

    public List<Session> getListForAgenda(boolean onlyTentative) {
        Realm realm = Realm.getInstance(realmConfig);
        // The flag is inverted: passing true selects sessions whose checked_in is false, and
        // passing false selects checked-in sessions.
        List<Session> sessions = realm.copyFromRealm(
                realm.where(Session.class).equalTo("checked_in", !onlyTentative).findAll());
        realm.close();
        return sessions;
    }

    public void updateSessionAgenda(String sessionId, boolean isCheckedIn) {
        Realm realm = Realm.getInstance(realmConfig);

        Session managedSession = realm.where(Session.class).equalTo("id", sessionId).findFirst();

        // The managed object is copied and changed outside any transaction, then written back with
        // copyToRealmOrUpdate, which matches on the primary key. An id with no stored session
        // leaves the database untouched.
        if (managedSession != null) {
            Session session = realm.copyFromRealm(managedSession);
            session.setCheckedIn(isCheckedIn);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(session);
                }
            });
        }
        // The Realm is closed only after executeTransaction has returned, because that call runs
        // and commits the write on this thread first.
        realm.close();

    }
}
