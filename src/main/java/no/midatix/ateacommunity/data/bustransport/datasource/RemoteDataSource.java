/*
 * Wraps the Retrofit bus API so callers receive results through ApiCallback instead of raw
 * Retrofit callbacks. Each method builds a Call from the injected BusApi, enqueues it
 * asynchronously and translates the outcome. A successful HTTP response delivers its body through
 * onDataLoaded, while a non-successful status or a transport failure goes to onDataNotAvailable.
 * getBusLines and getRoutes also return the enqueued call through Invocation.getInstance, so the
 * caller keeps a handle on it; checkInOrOut returns nothing.
 */
package no.midatix.ateacommunity.data.bustransport.datasource;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.data.bustransport.BusRepositoryModule;
import no.midatix.ateacommunity.data.bustransport.BusStop;
import no.midatix.ateacommunity.data.bustransport.Route;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteDataSource {

    private final BusRepositoryModule.BusApi api;

    @Inject
    public RemoteDataSource(BusRepositoryModule.BusApi api) {
        this.api = api;
    }

    /**
     * Requests the stops for one route of one event. The result reaches apiCallback later, after
     * this method has already returned its Invocation.
     */
    public Invocation<List<BusStop>> getBusLines(
            String eventId,
            String busRouteId,
            final ApiCallback<List<BusStop>> apiCallback) {
        Call<List<BusStop>> call = api.getBusLines(eventId, busRouteId);
        call.enqueue(new Callback<List<BusStop>>() {
            @Override
            public void onResponse(Call<List<BusStop>> call, Response<List<BusStop>> response) {
                if (response.isSuccessful()) {
                    apiCallback.onDataLoaded(response.body());
                } else {
                    // A non-2xx status is reported as a RuntimeException with no message, so the
                    // status code and error body do not reach the caller.
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<BusStop>> call, Throwable t) {
                // Network or conversion errors arrive here instead of onResponse, and their
                // Throwable is passed on unchanged.
                apiCallback.onDataNotAvailable(t);
            }
        });
        return Invocation.getInstance(call);
    }

    public void checkInOrOut(String eventId, String busRouteId, String busStopId, final ApiCallback<Void> callback) {
        Call<Void> call;
        // One method serves both actions. An empty busStopId, as StringUtil.isEmpty judges it,
        // means check out of the route; any other value checks in at that stop.
        if (StringUtil.isEmpty(busStopId)) {
            call = api.checkOut(eventId, busRouteId);
        } else {
            call = api.checkIn(eventId, busRouteId, busStopId);
        }

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // For a Void call the successful body is null, so onDataLoaded only signals
                    // completion and carries no data.
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    public Invocation getRoutes(String eventId, boolean isToEvent, final ApiCallback<List<Route>> apiCallback) {

        // The boolean maps onto the API's direction value: isToEvent true sends "to_event", and
        // false sends "from_event".
        String direction = isToEvent ? "to_event" : "from_event";
        Call<List<Route>> call = api.getRoutes(eventId, direction);
        call.enqueue(new Callback<List<Route>>() {
            @Override
            public void onResponse(Call<List<Route>> call, Response<List<Route>> response) {
                if (response.isSuccessful()) {
                    apiCallback.onDataLoaded(response.body());
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Route>> call, Throwable t) {
                apiCallback.onDataNotAvailable(t);
            }
        });

        return Invocation.getInstance(call);
    }
}
