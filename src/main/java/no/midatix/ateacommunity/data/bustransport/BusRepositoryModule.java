/*
 * Dagger module that supplies BusApi by letting Retrofit implement the interface below. Every
 * endpoint is scoped under an event id. Routes are filtered by a direction query, stops are listed
 * per route, check-in is a POST on one stop and check-out is a DELETE on the whole route.
 */
package no.midatix.ateacommunity.data.bustransport;

import dagger.Provides;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@dagger.Module
public class BusRepositoryModule {

    @Provides
    public BusApi provideBusApi(Retrofit retrofit) {
        return retrofit.create(BusApi.class);
    }

    public interface BusApi {

        @GET("/events/{eventId}/bus_routes")
        Call<List<Route>> getRoutes(@Path("eventId") String eventId, @Query("direction") String direction);

        @GET("/events/{eventId}/bus_routes/{busRouteId}/bus_stops")
        Call<List<BusStop>> getBusLines(@Path("eventId") String eventId, @Path("busRouteId") String busRouteId);

        @POST("/events/{eventId}/bus_routes/{busRouteId}/bus_stops/{busStopId}/checkin")
        Call<Void> checkIn(@Path("eventId") String eventId, @Path("busRouteId") String busRouteId, @Path("busStopId") String busStopId);

        /**
         * Check-out names only the event and route, not a stop.
         */
        @DELETE("/events/{eventId}/bus_routes/{busRouteId}/checkout")
        Call<Void> checkOut(@Path("eventId") String eventId, @Path("busRouteId") String busRouteId);
    }
}
