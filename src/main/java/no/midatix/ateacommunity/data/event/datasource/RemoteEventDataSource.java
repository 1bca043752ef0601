/*
 * Network-backed EventDataSource: each fetch asks the injected EventApi for a Retrofit call,
 * enqueues it asynchronously and returns it so the caller can hold or cancel it, while the result
 * goes to the given ApiCallback. The refresh and cancel methods have empty bodies here.
 */
package no.midatix.ateacommunity.data.event.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteEventDataSource implements EventDataSource {

    private final EventRepositoryModule.EventApi api;

    @Inject
    public RemoteEventDataSource(EventRepositoryModule.EventApi api) {

        this.api = api;
    }

    @Override
    public Call<List<Event>> getEvents(@NonNull final ApiCallback<List<Event>> callback) {

        Call<List<Event>> call = api.getEvents();

        call.enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {

                // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx, so only
                // successful (2xx) bodies are passed on; any other status becomes
                // onDataNotAvailable with a plain RuntimeException that carries no status detail.
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Event>> call, Throwable t) {

                // Network or conversion failures pass their throwable through unchanged.
                callback.onDataNotAvailable(t);
            }
        });

        return call;
    }

    @Override
    public Call<Event> getEventDetail(String eventId, @NonNull final ApiCallback<Event> callback) {

        Call<Event> call = api.getEventDetail(eventId);
        call.enqueue(new Callback<Event>() {
            @Override
            public void onResponse(Call<Event> call, Response<Event> response) {

                // Same status split as getEvents: a 404 for an unknown eventId, for example,
                // reports a bare RuntimeException.
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Event> call, Throwable t) {

                callback.onDataNotAvailable(t);
            }
        });

        return call;
    }

    @Override
    public void refreshEvents() {
    }

    @Override
    public void refreshEvent(long eventId) {
    }

    @Override
    public void cancel() {

    }
}
