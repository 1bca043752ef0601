package no.midatix.ateacommunity.data.lead.datasource;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.storage.LocalDataSource;
import no.midatix.ateacommunity.common.storage.PerEventRealmConfig;
import no.midatix.ateacommunity.data.lead.Lead;

/**
 * Reads leads from the per-event Realm. Each query opens and closes its own Realm instance.
 */
public class LocalLeadDataSource extends LocalDataSource<Lead> {

    @Inject
    protected LocalLeadDataSource(@PerEventRealmConfig RealmConfiguration realmConfig) {
        super(realmConfig, Lead.class);
    }

    /**
     * Searches for name within the local database.
     *
     * @param name name to search for.
     * @return returns a list of all leads whose name contains the given text, ignoring case.
     */

    public List<Lead> searchByName(String name) {
        Realm r = Realm.getInstance(realmConfig);
        // Realm "like" treats * as any run of characters, so "ann" also matches "Joanna". A * or ?
        // inside name also acts as a wildcard.
        String word = "*" + name + "*";
        final RealmQuery<Lead> query = r.where(Lead.class);
        query.like("name", word, Case.INSENSITIVE);
        // Copying detaches the results from Realm. Without it they would become invalid once the
        // instance is closed below.
        List<Lead> leads = r.copyFromRealm(query.findAll());
        r.close();
        return leads;
    }

    /**
     * Finds all leads in the database and returns a list sorted by name.
     *
     * @return a sorted list by name of all leads in the database.
     */

    public List<Lead> getAllSorted() {
        Realm r = Realm.getInstance(realmConfig);
        // Sorted ascending by name and copied out before close, for the same reason as in
        // searchByName.
        List<Lead> leads = r.copyFromRealm(r.where(Lead.class).findAll().sort("name"));
        r.close();
        return leads;
    }
}
