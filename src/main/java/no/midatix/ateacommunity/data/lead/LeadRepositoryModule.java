/*
 * Dagger module that turns Retrofit into a LeadApi client for an event's leads: listing, fetching,
 * adding, note edits, exports, deletion and scanned-user lookup. The two small body classes carry
 * the JSON payloads for adding a lead and patching its notes.
 */
package no.midatix.ateacommunity.data.lead;

import com.google.gson.annotations.SerializedName;

import dagger.Provides;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

@dagger.Module
public class LeadRepositoryModule {

    /*
        Lead Retrofit API
     */

    @Provides
    public LeadApi provideLeadApi(Retrofit retrofit) {
        // Retrofit builds the implementation from the annotations below; each call to this method
        // creates a new proxy from the injected Retrofit instance.
        return retrofit.create(LeadApi.class);
    }

    public interface LeadApi {
        /**
         * A leading slash makes each path absolute against the host of the Retrofit base URL,
         * replacing any path segment the base URL has.
         */
        @POST("/events/{eventID}/leads")
        Call<Lead> addLeadToAttendanceList(@Path("eventID") String eventId,
                                           @Body LeadRepositoryModule.LeadContactPatch leadIds);

        @GET("/events/{eventID}/leads/{leadID}")
        Call<Lead> getLead(@Path("eventID") String eventId,
                           @Path("leadID") String leadId);

        @GET("/events/{eventID}/leads")
        Call<List<Lead>> getLeads(@Path("eventID") String eventId);

        @GET("/events/{eventID}/users/{scannedId}")
        Call<Lead> getScanned(@Path("eventID") String eventId,
                              @Path("scannedId") String scannedId);

        @PATCH("/events/{eventID}/leads/{leadID}")
        Call<Lead> patchLeadNotes(
                @Path("eventID") String eventId,
                @Path("leadID") String leadID,
                @Body LeadNotePatch notePatch);

        @POST("/events/{eventId}/leads/export")
        Call<Void> exportEmail(@Path("eventId") String eventId);

        /**
         * Overload of the export above narrowed to one lead; both return no body.
         */
        @POST("/events/{eventId}/leads/{leadId}/export")
        Call<Void> exportEmail(@Path("eventId") String eventId, @Path("leadId") String leadId);

        @DELETE("/events/{eventId}/leads/{leadId}")
        Call<Void> deleteLead(@Path("eventId") String eventId, @Path("leadId") String leadId);
    }

    public static class LeadNotePatch {
        public String notes;

        public LeadNotePatch(String notes) {
            this.notes = notes;
        }
    }

    public static class LeadContactPatch {
        /**
         * Gson sends this field under the key contact_id, not leadId.
         */
        @SerializedName("contact_id")
        public String leadId;

        public LeadContactPatch(String leadId) {
            this.leadId = leadId;
        }
    }

}
