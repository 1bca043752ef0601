/*
 * Exhibitor repository that combines a local cache with the network: each lookup first hands
 * cached data to the RepoCallback, then starts a remote request whose result is dispatched and
 * written back to the local store. The Invocation returned to the caller comes from the remote
 * source.
 */
package no.midatix.ateacommunity.data.exhibitor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource;

public class ExhibitorRepository {

    private static final String TAG = ExhibitorRepository.class.getSimpleName();

    private final LocalExhibitorDataSource localDataSource;
    private final RemoteExhibitorDataSource remoteDataSource;


    @Inject
    public ExhibitorRepository(LocalExhibitorDataSource localDataSource, RemoteExhibitorDataSource remoteDataSource) {

        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Whatever getDataList returns, even an empty list, is dispatched before the remote call
     * starts, so a caller can receive two updates: the cache first, then fresh data or an error.
     */
    public @NonNull Invocation<List<Exhibitor>> getExhibitors(String eventId, @NonNull final RepoCallback<List<Exhibitor>> callback) {
        // Dispatch latest available data from the local database.
        List<Exhibitor> data = localDataSource.getDataList();
        callback.dispatchCacheLoaded(data);

        // Perform request to the remote data source.
        return remoteDataSource.getExhibitors(eventId, new ApiCallback<List<Exhibitor>>() {
            @Override
            public void onDataLoaded(List<Exhibitor> data) {
                // The caller is notified before the write, and true is passed as the
                // clear-before-add flag so the stored list is replaced by the response rather than
                // merged with it.
                callback.dispatchDataLoaded(data);

                // Update the local database.
                localDataSource.saveOrUpdate(data, true);
                Log.v(TAG, "Remote data source updated");
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.dispatchDataNotAvailable(t);
            }
        });
    }

    public @Nullable Invocation<Exhibitor> getExhibitor(String eventId, String exhibitorId, @NonNull final RepoCallback<Exhibitor> callback) {
        Exhibitor exhibitor = localDataSource.getDataById(exhibitorId);

        // Unlike the list path, nothing is dispatched from the cache when the exhibitor is not
        // stored locally, so the callback then sees only the remote outcome.
        if (exhibitor != null) {
            callback.dispatchCacheLoaded(exhibitor);
        }

        return remoteDataSource.getExhibitor(eventId, exhibitorId, new ApiCallback<Exhibitor>() {
            @Override
            public void onDataLoaded(Exhibitor data) {
                callback.dispatchDataLoaded(data);
                // Uses the single-item saveOrUpdate overload, which takes no clear flag.
                localDataSource.saveOrUpdate(data);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                // On failure the local store is left untouched, so data cached earlier remains
                // available for the next lookup.
                callback.dispatchDataNotAvailable(t);
            }
        });
    }
}
