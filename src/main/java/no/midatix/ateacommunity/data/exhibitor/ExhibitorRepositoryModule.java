/*
 * Dagger module that provides the Retrofit-generated ExhibitorApi, whose interface maps exhibitor
 * list and detail lookups to GET paths under an event ID.
 */
package no.midatix.ateacommunity.data.exhibitor;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Module
public class ExhibitorRepositoryModule {

    @Provides
    public ExhibitorApi provideExhibitorApi(Retrofit retrofit) {

        return retrofit.create(ExhibitorApi.class);
    }

    public interface ExhibitorApi {

        /**
         * The leading slash makes Retrofit resolve the path from the base URL's host root,
         * dropping any path in the base URL.
         */
        @GET("/events/{eventID}/exhibitors")
        Call<List<Exhibitor>> getExhibitors(@Path("eventID") String eventId);

        /**
         * For example, eventId 7 and exhibitorId 3 give /events/7/exhibitors/3.
         */
        @GET("/events/{eventID}/exhibitors/{exhibitorId}")
        Call<Exhibitor> getExhibitor(@Path("eventID") String eventId, @Path("exhibitorId") String exhibitorId);
    }
}
