/*
 * Supplies the Retrofit-backed ticket API to Dagger and declares its two calls on one path: fetch
 * the ticket for an event, and patch its allergies.
 */
package no.midatix.ateacommunity.data.ticket;

import dagger.Provides;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@dagger.Module
public class TicketRepositoryModule {
    @Provides
    public TicketApi provideTicketApi(Retrofit retrofit) {
        return retrofit.create(TicketApi.class);
    }

    public interface TicketApi {
        @GET("/events/{eventId}/ticket")
        Call<Ticket> getTicket(@Path("eventId") String eventId);

        /**
         * The path is the same as getTicket's, and the body is a TicketPatch.
         */
        @PATCH("/events/{eventId}/ticket")
        Call<Void> patchAllergy(@Path("eventId") String eventId,
                                @Body TicketPatch ticketPatch);
    }

    /**
     * The request body carries only the allergies field, so only that value goes into the patch.
     */
    public static class TicketPatch {
        public String allergies;

        public TicketPatch(String allergies) {
            this.allergies = allergies;
        }
    }
}
