/*
 * Combines a local cache of leads with a remote source behind one callback API. getLeads always
 * delivers the cache first through dispatchCacheLoaded. getLead does the same only when the lead
 * is cached. Both then start a remote request, and the fresh result arrives later through
 * dispatchDataLoaded, or dispatchDataNotAvailable on failure. Successful list fetches and note
 * updates are written back to the cache, and a successful removal deletes the lead from it. Name
 * search, the sorted listing and saveLead use only the local source, synchronously.
 */
package no.midatix.ateacommunity.data.lead;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.lead.datasource.LocalLeadDataSource;
import no.midatix.ateacommunity.data.lead.datasource.RemoteLeadDataSource;

public class LeadRepository {

    private static final String TAG = "LeadRepository";

    private final LocalLeadDataSource localDataSource;
    private final RemoteLeadDataSource remoteDataSource;

    @Inject
    public LeadRepository(LocalLeadDataSource localDataSource,
                          RemoteLeadDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * The caller can get two deliveries: the cached list right away, even before the network
     * starts, then the remote list or an error. The cached value is dispatched even when the cache
     * is empty.
     */
    public Invocation<List<Lead>> getLeads(String eventId,
                                           @NonNull RepoCallback<List<Lead>> callback) {
        // Data from local cache
        callback.dispatchCacheLoaded(localDataSource.getDataList());

        // Update the data from remote source
        return remoteDataSource.getLeads(eventId, new ApiCallback<List<Lead>>() {
            // The caller is notified before the cache write. Code that reads the local source
            // inside dispatchDataLoaded still sees the old list.
            @Override
            public void onDataLoaded(List<Lead> leads) {
                // Pass loaded lead list to the caller
                callback.dispatchDataLoaded(leads);

                // Update local cache
                localDataSource.saveOrUpdate(leads, true);

                Log.v(TAG, "Remote data source updated");
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    public Invocation<Lead> getLead(String eventId,
                                    String leadId,
                                    @NonNull RepoCallback<Lead> callback) {
        Lead lead = localDataSource.getDataById(leadId);
        // Unlike getLeads, a missing cache entry sends no cache dispatch, so the caller may only
        // ever hear from the remote path.
        if (lead != null) {
            callback.dispatchCacheLoaded(lead);
        }
        return remoteDataSource.getLead(eventId, leadId, new ApiCallback<Lead>() {
            // The remote lead is not written to the cache here, so later local reads keep the
            // older copy.
            @Override
            public void onDataLoaded(Lead lead) {
                callback.dispatchDataLoaded(lead);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * No cache lookup: the scanned lead comes only from the remote source.
     */
    public Invocation<Lead> getScanned(String eventID,
                                       String scannedId,
                                       RepoCallback<Lead> callback) {
        return remoteDataSource.getScanned(eventID, scannedId, new ApiCallback<Lead>() {
            @Override
            public void onDataLoaded(Lead lead) {
                callback.dispatchDataLoaded(lead);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * Returns nothing, so this request cannot be cancelled by the caller.
     */
    public void addLeadToAttendanceList(String eventId,
                                        String leadId,
                                        @NonNull final RepoCallback<Lead> callback) {
        remoteDataSource.addLeadToAttendanceList(eventId, leadId, new ApiCallback<Lead>() {
            @Override
            public void onDataLoaded(Lead lead) {
                callback.dispatchDataLoaded(lead);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    public void updateLeadNotes(String eventId,
                                String leadId,
                                String notes,
                                @NonNull final RepoCallback<Lead> callback) {
        remoteDataSource.patchNotes(eventId, leadId, notes, new ApiCallback<Lead>() {
            @Override
            public void onDataLoaded(Lead lead) {
                callback.dispatchDataLoaded(lead);
                // The lead returned by the server after the notes patch replaces the cached copy,
                // so local searches reflect the new notes.
                localDataSource.saveOrUpdate(lead);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * Searches only the local cache; the result depends on the last successful remote sync and any
     * local saves.
     */
    public List<Lead> searchLocalByName(String name) {
        return localDataSource.searchByName(name);
    }

    public List<Lead> getAllLocalLeads() {
        return localDataSource.getAllSorted();
    }

    /**
     * Event-wide export; the overload below takes a leadId for a single lead. Neither touches the
     * cache.
     */
    public void exportToEmail(String eventId, RepoCallback<Void> repoCallback) {
        remoteDataSource.exportToEmail(eventId, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                repoCallback.dispatchDataNotAvailable(error);
            }
        });
    }

    public void exportToEmail(String eventId, String leadId, RepoCallback<Void> repoCallback) {
        remoteDataSource.exportToEmail(eventId, leadId, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                repoCallback.dispatchDataNotAvailable(error);
            }
        });
    }

    public void removeLead(String eventId, String leadId, RepoCallback<Void> repoCallback) {
        remoteDataSource.removeLead(eventId, leadId, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                // The local delete happens before the caller is notified. A caller that reloads
                // from the local source in its handler no longer sees the removed lead.
                localDataSource.deleteWithId(leadId);
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                repoCallback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * Writes only to the local cache; nothing is sent to the server.
     */
    public void saveLead(Lead lead) {
        localDataSource.saveOrUpdate(lead);
    }
}
