/*
 * Exhibitor storage on Realm: all behaviour comes from LocalDataSource, which this class only
 * binds to the Exhibitor type and to the Realm configuration qualified as per-event.
 */
package no.midatix.ateacommunity.data.exhibitor.datasource;

import io.realm.RealmConfiguration;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.storage.LocalDataSource;
import no.midatix.ateacommunity.common.storage.PerEventRealmConfig;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

public class LocalExhibitorDataSource extends LocalDataSource<Exhibitor> {

    @Inject
    public LocalExhibitorDataSource(@PerEventRealmConfig RealmConfiguration realmConfig) {
        super(realmConfig, Exhibitor.class);
    }

}
