/*
 * Realm-backed event store built from the injected global Realm configuration; it overrides
 * saveOrUpdate to write a list of events in one transaction, optionally wiping the stored events
 * and their positions first.
 */
package no.midatix.ateacommunity.data.event.datasource;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.storage.GlobalRealmConfig;
import no.midatix.ateacommunity.common.storage.LocalDataSource;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventPosition;

public class LocalEventDataSource extends LocalDataSource<Event> {

    @Inject
    public LocalEventDataSource(@GlobalRealmConfig RealmConfiguration rc) {

        super(rc, Event.class);
    }

    @Override
    public void saveOrUpdate(final List<Event> data, final boolean clearBeforeAdd) {

        Realm instance = Realm.getInstance(realmConfig);

        instance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // EventPosition rows are deleted along with the events, so after a full reload no
                // positions from the replaced events remain.
                if (clearBeforeAdd) {
                    realm.delete(Event.class);
                    realm.delete(EventPosition.class);
                }

                realm.copyToRealmOrUpdate(data);
            }
        });
        // Closing after the transaction releases the Realm instance opened at the top of this
        // method.
        instance.close();
    }
}
