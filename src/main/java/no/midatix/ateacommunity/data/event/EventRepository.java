/*
 * Combines a local cache with the remote event source. Cached data is dispatched to the
 * RepoCallback first, then a remote request starts, and its result is dispatched and written back
 * into the local source. getEvents follows this full cache-then-network path, getEventDetail only
 * reads the cache, and the refresh methods delegate straight to the remote source.
 */
package no.midatix.ateacommunity.data.event;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource;

import retrofit2.Call;

public class EventRepository {
    private static final String TAG = "EventRepository";

    private final LocalEventDataSource localDataSource;
    private final RemoteEventDataSource remoteDataSource;

    @Inject
    public EventRepository(LocalEventDataSource localDataSource, RemoteEventDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public Invocation<List<Event>> getEvents(@NonNull final RepoCallback<List<Event>> callback) {
        // The cached list is dispatched synchronously before any network work starts, so the
        // caller can show stored data while the remote request runs.
        callback.dispatchCacheLoaded(localDataSource.getDataList());

        return Invocation.getInstance(remoteDataSource.getEvents(new ApiCallback<List<Event>>() {
            @Override
            public void onDataLoaded(List<Event> data) {
                // Fresh data reaches the caller before it is persisted; saveOrUpdate runs
                // afterwards inside the same callback.
                callback.dispatchDataLoaded(data);

                // Update local data source
                localDataSource.saveOrUpdate(data, true);
                Log.v(TAG, "Remote data source updated");
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                // Remote failures are only forwarded, and the local data is left as it was.
                callback.dispatchDataNotAvailable(t);
            }
        }));
    }

    public Call<Event> getEventDetail(String eventId, @NonNull final RepoCallback<Event> callback) {
        Event cachedEvent = localDataSource.getDataById(eventId);

        // A cache miss dispatches nothing to the callback.
        if (cachedEvent != null) {
            callback.dispatchCacheLoaded(cachedEvent);
        }

        return null;
    }

    public void refreshEvents() {
        remoteDataSource.refreshEvents();
    }

    public void refreshEvent(long eventId) {
        remoteDataSource.refreshEvent(eventId);
    }
}
