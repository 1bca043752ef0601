/*
 * Fetches an event's exhibitors, or one exhibitor, through the injected Retrofit API and reports
 * each outcome to an ApiCallback. Requests run asynchronously via enqueue. Each method returns an
 * Invocation wrapping the same Call so the caller can cancel it. A cancelled request reports
 * nothing: onFailure skips the callback when the call is cancelled.
 */
package no.midatix.ateacommunity.data.exhibitor.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteExhibitorDataSource {

    /**
     * The only source of Call objects in this class; each call to it creates one new request.
     */
    private final ExhibitorRepositoryModule.ExhibitorApi api;

    @Inject
    public RemoteExhibitorDataSource(ExhibitorRepositoryModule.ExhibitorApi api) {
        this.api = api;
    }

    @NonNull
    public Invocation<List<Exhibitor>> getExhibitors(String eventId,
                                                     @NonNull final ApiCallback<List<Exhibitor>> callback) {
        Call<List<Exhibitor>> call = api.getExhibitors(eventId);
        // enqueue returns at once, so the callback methods below run later, after this method has
        // already returned.
        call.enqueue(new Callback<List<Exhibitor>>() {
            @Override
            public void onResponse(Call<List<Exhibitor>> call, Response<List<Exhibitor>> response) {
                // isSuccessful covers 2xx statuses only. The body is passed on as it is, so a
                // successful response with no body reaches the caller as null.
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    // A non-2xx status becomes a bare RuntimeException, so the HTTP code and error
                    // body are not passed on to the caller.
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Exhibitor>> call, Throwable t) {
                // Cancelling through the returned Invocation also lands here. Skipping the
                // callback means a caller that cancelled receives neither onDataLoaded nor
                // onDataNotAvailable.
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
        // The request is already in flight when the caller receives this handle.
        return Invocation.getInstance(call);
    }

    @NonNull
    public Invocation<Exhibitor> getExhibitor(String eventId,
                                              String exhibitorId,
                                              @NonNull final ApiCallback<Exhibitor> callback) {
        // Same success, error and cancel handling as getExhibitors, applied to a single exhibitor.
        Call<Exhibitor> call = api.getExhibitor(eventId, exhibitorId);
        call.enqueue(new Callback<Exhibitor>() {
            @Override
            public void onResponse(Call<Exhibitor> call, Response<Exhibitor> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Exhibitor> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
        return Invocation.getInstance(call);
    }

}
