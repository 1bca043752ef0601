/*
 * Wraps each program endpoint of the injected ProgramApi in an asynchronous Retrofit request and
 * reports the outcome through an ApiCallback. Each method builds a Call from the api, enqueues it,
 * and at once returns an Invocation over that same Call so the caller can later cancel it. A
 * successful HTTP status passes the parsed body to onDataLoaded, and an error status or transport
 * failure goes to onDataNotAvailable. The four read methods stay silent when the failure comes
 * from cancellation, while the two write methods report every failure.
 */
package no.midatix.ateacommunity.data.program.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.program.Track;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteProgramDataSource {

    /**
     * Retrofit interface that every Call in this class is built from; set once by injection.
     */
    private final ProgramRepositoryModule.ProgramApi api;

    @Inject
    public RemoteProgramDataSource(ProgramRepositoryModule.ProgramApi api) {
        this.api = api;
    }

    /**
     * Asks for the event's sessions; the callback fires later on Retrofit's callback thread, not
     * inside this method.
     */
    public Invocation<List<Session>> getSessions(String eventId, boolean allSessions,
                                                 @NonNull final ApiCallback callback) {
        // allSessions true passes null and false passes "1" as the second argument, so the "1"
        // value is only sent when not all sessions are wanted.
        Call<List<Session>> call = api.getSessions(eventId, allSessions ? null : "1");
        call.enqueue(new Callback<List<Session>>() {
            @Override
            public void onResponse(Call<List<Session>> call, Response<List<Session>> response) {
                if (response.isSuccessful()) {
                    // The body is passed as parsed and can be null, for example when a successful
                    // response carries no content.
                    callback.onDataLoaded(response.body());
                } else {
                    // A status outside 200–299 is reported with an empty RuntimeException, so the
                    // callback learns only that the call failed, not the status or error body.
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Session>> call, Throwable throwable) {
                // Cancelling through the returned Invocation makes Retrofit call onFailure; this
                // check keeps a cancelled request from being reported as missing data.
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(throwable);
                }
            }
        });

        // Returned right after enqueue, so the request is already in flight when the caller
        // receives it.
        return Invocation.getInstance(call);
    }

    /**
     * Same success and error handling as getSessions, limited to one track.
     */
    public Invocation<List<Session>> getSessionsForTrack(String eventId, String trackId,
                                                         @NonNull final ApiCallback callback) {
        Call<List<Session>> call = api.getSessionsForTrack(eventId, trackId);
        call.enqueue(new Callback<List<Session>>() {
            @Override
            public void onResponse(Call<List<Session>> call, Response<List<Session>> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Session>> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(throwable);
                }
            }
        });

        return Invocation.getInstance(call);
    }

    /**
     * Fetches one session and passes a single Session body, not a list, to onDataLoaded.
     */
    public Invocation<Session> getSingleSession(String eventId, String sessionId,
                                                @NonNull final ApiCallback callback) {
        Call<Session> call = api.getSingleSession(eventId, sessionId);
        call.enqueue(new Callback<Session>() {
            @Override
            public void onResponse(Call<Session> call, Response<Session> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Session> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(throwable);
                }
            }
        });

        return Invocation.getInstance(call);
    }

    /**
     * Fetches the event's tracks with the same handling as the session reads.
     */
    public Invocation<List<Track>> getTracks(String eventId,
                                             @NonNull final ApiCallback callback) {
        Call<List<Track>> call = api.getTracks(eventId);
        call.enqueue(new Callback<List<Track>>() {
            @Override
            public void onResponse(Call<List<Track>> call, Response<List<Track>> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Track>> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(throwable);
                }
            }
        });

        return Invocation.getInstance(call);
    }

    /**
     * Write request with no response body: success is signalled by onDataLoaded alone.
     */
    public Invocation<Void> addToSession(String eventId, String sessionId,
                                         @NonNull final ApiCallback callback) {
        Call<Void> call = api.addToSession(eventId, sessionId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // With a Void call the body is null, so onDataLoaded receives null and callers
                    // should treat it only as completion.
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                // There is no cancellation check here, so cancelling this request still reaches
                // onDataNotAvailable.
                callback.onDataNotAvailable(throwable);
            }
        });

        return Invocation.getInstance(call);
    }

    /**
     * Mirror of addToSession for removal, with the same null body on success.
     */
    public Invocation<Void> deleteFromSession(String eventId, String sessionId,
                                              @NonNull final ApiCallback callback) {
        Call<Void> call = api.deleteFromSession(eventId, sessionId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                // As in addToSession, a cancelled removal is reported as a failure as well.
                callback.onDataNotAvailable(throwable);
            }
        });

        return Invocation.getInstance(call);
    }
}
