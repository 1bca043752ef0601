/*
 * Sits between callers and the bus RemoteDataSource. It turns each ApiCallback result into a call
 * on the caller's RepoCallback, through dispatchDataLoaded or dispatchDataNotAvailable. Data and
 * errors pass through unchanged, with no caching or transformation. getBusLines and getRoutes
 * return the Invocation produced by the data source, while checkInOrOut returns nothing.
 */
package no.midatix.ateacommunity.data.bustransport;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.bustransport.datasource.RemoteDataSource;

public class BusRepository {

    private final RemoteDataSource remoteDataSource;

    @Inject
    public BusRepository(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Lists the stops of one route of an event. The stop list or the error is forwarded to the
     * caller's callback as it arrives.
     */
    public Invocation<List<BusStop>> getBusLines(String eventId, String routeId, final RepoCallback<List<BusStop>> callback) {
        return remoteDataSource.getBusLines(eventId, routeId, new ApiCallback<List<BusStop>>() {
            @Override
            public void onDataLoaded(List<BusStop> data) {
                callback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * Has a void return, so unlike the other two methods the caller gets no Invocation for this
     * request. A success forwards the Void result as it arrives.
     */
    public void checkInOrOut(String eventId, String busRouteId, String busStopId, final RepoCallback<Void> callback) {
        remoteDataSource.checkInOrOut(eventId, busRouteId, busStopId, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                callback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });
    }

    /**
     * Returns a raw Invocation. Only the callback carries the List<Route> type, so callers get no
     * typed result from the return value.
     */
    public Invocation getRoutes(String eventId, boolean outbound, final RepoCallback<List<Route>> repoCallback) {
        return remoteDataSource.getRoutes(eventId, outbound, new ApiCallback<List<Route>>() {
            @Override
            public void onDataLoaded(List<Route> data) {
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                repoCallback.dispatchDataNotAvailable(error);
            }
        });
    }
}
