/*
 * Dagger module that supplies the Retrofit-backed EventApi. Retrofit generates the implementation
 * from the annotated interface and turns each method into an HTTP GET.
 */
package no.midatix.ateacommunity.data.event;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Module
public class EventRepositoryModule {
    public EventRepositoryModule() {
    }

    @Provides
    public EventApi provideEventApi(Retrofit retrofit) {
        return retrofit.create(EventApi.class);
    }

    public interface EventApi {
        @GET("/events")
        Call<List<Event>> getEvents();

        /**
         * {eventID} is filled from the eventId argument. Because of the leading slash, the path
         * resolves from the host root of the base URL.
         */
        @GET("/events/{eventID}")
        Call<Event> getEventDetail(@Path("eventID") String eventId);
    }

}
