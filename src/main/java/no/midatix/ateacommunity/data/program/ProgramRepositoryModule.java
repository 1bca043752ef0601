/*
 * Provides the program API to dependency injection by having Retrofit build an implementation of
 * ProgramApi from its annotated methods. Each method maps to one HTTP request about an event's
 * sessions or tracks and returns an unexecuted Call.
 */
package no.midatix.ateacommunity.data.program;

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
public class ProgramRepositoryModule {
    @Provides
    public ProgramApi provideProgramApi(Retrofit retrofit) {
        return retrofit.create(ProgramApi.class);
    }

    public interface ProgramApi {

        /**
         * The paths start with a slash, so Retrofit resolves them against the host root and drops
         * any path part of the base URL.
         */
        @GET("/events/{eventId}/sessions")
        Call<List<Session>> getSessions(@Path("eventId") String eventId, @Query("me") String onlyAgenda);

        @GET("/events/{eventId}/sessions")
        Call<List<Session>> getSessionsForTrack(@Path("eventId") String eventId, @Query("track") String trackId);

        @GET("/events/{eventId}/sessions/{sessionId}")
        Call<Session> getSingleSession(@Path("eventId") String eventId, @Path("sessionId") String sessionId);

        @GET("/events/{eventID}/tracks")
        Call<List<Track>> getTracks(@Path("eventID") String eventId);

        /**
         * Checking in and checking out use the same path and differ only by POST versus DELETE.
         */
        @POST("/events/{eventId}/sessions/{sessionId}/checkin")
        Call<Void> addToSession(@Path("eventId") String eventId, @Path("sessionId") String sessionId);

        @DELETE("/events/{eventId}/sessions/{sessionId}/checkin")
        Call<Void> deleteFromSession(@Path("eventId") String eventId, @Path("sessionId") String sessionId);
    }
}
