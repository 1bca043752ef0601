/*
 * Serves conference sessions and tracks by combining a local store with a remote API. The session
 * list methods first hand the caller the stored list through dispatchCacheLoaded, then start the
 * remote request. A successful response goes to the caller and is then saved locally, while a
 * failure is only forwarded. Single sessions and tracks come from the remote source alone, and
 * agenda changes update the local flag before calling the remote source.
 */
package no.midatix.ateacommunity.data.program;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource;

public class ProgramRepository {

    /**
     * Both sources are injected once and never replaced, and the repository keeps no other state.
     */
    private final LocalProgramDataSource localDataSource;
    private final RemoteProgramDataSource remoteDataSource;

    @Inject
    public ProgramRepository(LocalProgramDataSource localDataSource, RemoteProgramDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public Invocation<List<Session>> getSessions(final String eventId, final boolean allSessions, @NonNull final RepoCallback<List<Session>> callback) {
        // With allSessions true the full stored list is sent; otherwise getListForAgenda is
        // called, and because that branch runs only when the flag is false, it always receives
        // false.
        callback.dispatchCacheLoaded(allSessions ? localDataSource.getDataList() : localDataSource.getListForAgenda(allSessions));
        return remoteDataSource.getSessions(eventId, allSessions, new ApiCallback<List<Session>>() {
            @Override
            public void onDataLoaded(List<Session> response) {
                callback.dispatchDataLoaded(response);
                // The caller is notified before the response is saved, so it sees the remote list
                // before the store holds it.
                localDataSource.saveOrUpdate(response, allSessions);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.dispatchDataNotAvailable(t);
            }
        });
    }

    public Invocation<List<Session>> getSessionsForTrack(final String eventId, final String trackId, @NonNull final RepoCallback<List<Session>> callback) {
        // The cache is read by track id alone; eventId only goes to the remote request.
        callback.dispatchCacheLoaded(localDataSource.getListForTrack(trackId));
        return remoteDataSource.getSessionsForTrack(eventId, trackId, new ApiCallback<List<Session>>() {
            @Override
            public void onDataLoaded(List<Session> response) {
                callback.dispatchDataLoaded(response);
                localDataSource.saveOrUpdate(response, false);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.dispatchDataNotAvailable(t);
            }
        });
    }

    /**
     * No cached value is dispatched, so the caller gets only the remote outcome.
     */
    public Invocation<Session> getSingleSession(String eventId, String sessionId, @NonNull final RepoCallback<Session> callback) {
        return remoteDataSource.getSingleSession(eventId, sessionId, new ApiCallback<Session>() {
            @Override
            public void onDataLoaded(Session response) {
                callback.dispatchDataLoaded(response);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.dispatchDataNotAvailable(t);
            }
        });
    }

    public Invocation<List<Track>> getTracks(String eventId, @NonNull final RepoCallback<List<Track>> callback) {
        return remoteDataSource.getTracks(eventId, new ApiCallback<List<Track>>() {
            @Override
            public void onDataLoaded(List<Track> response) {
                callback.dispatchDataLoaded(response);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.dispatchDataNotAvailable(t);
            }
        });
    }

    public Invocation<Void> addToSession(String eventId, String sessionId, @NonNull ApiCallback callback) {
        // The local flag is set to true before the request and is left as it is whatever the
        // remote call reports; the raw callback gets the result directly.
        localDataSource.updateSessionAgenda(sessionId, true);
        return remoteDataSource.addToSession(eventId, sessionId, callback);
    }

    public Invocation<Void> deleteFromSession(String eventId, String sessionId, @NonNull ApiCallback callback) {
        // Mirrors addToSession, setting the local flag to false first.
        localDataSource.updateSessionAgenda(sessionId, false);
        return remoteDataSource.deleteFromSession(eventId, sessionId, callback);
    }
}
