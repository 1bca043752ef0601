/*
 * Performs the lead operations over HTTP through the injected LeadApi. Every method builds a
 * Retrofit Call and enqueues it, so the caller is not blocked, then maps the outcome onto the
 * ApiCallback. A successful response passes its body to onDataLoaded; an unsuccessful status or a
 * transport failure goes to onDataNotAvailable. Only the three interface lookups return an
 * Invocation wrapping the Call, so the write and export methods give the caller no handle on their
 * requests.
 */
package no.midatix.ateacommunity.data.lead.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteLeadDataSource implements LeadDataSource {

    /**
     * The endpoint interface supplied by injection. It is the only state here and is shared by
     * every request this instance starts.
     */
    private final LeadRepositoryModule.LeadApi api;

    @Inject
    public RemoteLeadDataSource(LeadRepositoryModule.LeadApi api) {
        this.api = api;
    }

    @Override
    public Invocation<List<Lead>> getLeads(String eventId, @NonNull final ApiCallback callback) {
        Call<List<Lead>> call = api.getLeads(eventId);
        call.enqueue(new Callback<List<Lead>>() {
            @Override
            public void onResponse(Call<List<Lead>> call, Response<List<Lead>> response) {
                // isSuccessful is true only for HTTP status 200–299. A 404 or 500 still arrives in
                // onResponse, not onFailure, and is reported as a RuntimeException with no message
                // or status, so the callback cannot tell those codes apart.
                if (response.isSuccessful()) {
                    // A successful response can still have a null body, for example a 204, and
                    // that null is passed on unchanged.
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Lead>> call, Throwable t) {
                // A cancelled Call also lands in onFailure. This check makes cancelling leave the
                // callback silent instead of reporting an error. The other methods lack this check
                // and report cancellation as a failure.
                if (!call.isCanceled()) {
                    callback.onDataNotAvailable(t);
                }
            }
        });

        // The Call is already in flight when the handle is returned, so the Invocation is for
        // cancelling or inspecting a running request, not for starting one.
        return Invocation.getInstance(call);
    }

    @NonNull
    @Override
    public Invocation<Lead> getLead(String eventId, String leadId, @NonNull final ApiCallback<Lead> callback) {
        Call<Lead> call = api.getLead(eventId, leadId);
        call.enqueue(new Callback<Lead>() {
            @Override
            public void onResponse(Call<Lead> call, Response<Lead> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Lead> call, Throwable t) {
                // Unlike getLeads, this reports every failure, including a cancelled Call.
                callback.onDataNotAvailable(t);
            }
        });

        return Invocation.getInstance(call);
    }

    @Override
    public Invocation<Lead> getScanned(String eventId, String barcode, @NonNull final ApiCallback<Lead> callback) {
        final Call<Lead> call = api.getScanned(eventId, barcode);
        call.enqueue(new Callback<Lead>() {
            @Override
            public void onResponse(Call<Lead> call, Response<Lead> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Lead> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
        return Invocation.getInstance(call);
    }

    @Override
    public void addLeadToAttendanceList(String eventId, String contactId, @NonNull final ApiCallback callback) {
        // The contact id is wrapped in a LeadContactPatch, which is what the API method receives
        // instead of the bare string.
        LeadRepositoryModule.LeadContactPatch contact = new LeadRepositoryModule.LeadContactPatch(contactId);
        Call<Lead> call = api.addLeadToAttendanceList(eventId, contact);
        // No Invocation is returned, so the caller cannot cancel this request; Retrofit then calls
        // exactly one of onResponse or onFailure.
        call.enqueue(new Callback<Lead>() {
            @Override
            public void onResponse(Call<Lead> call, Response<Lead> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Lead> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends the notes text for one contact wrapped in a LeadNotePatch. On success the callback
     * receives the Lead parsed from the response, and the result goes only to the callback.
     */
    public void patchNotes(String eventId, String contactId, String notes, final ApiCallback callback){
        LeadRepositoryModule.LeadNotePatch notePatch = new LeadRepositoryModule.LeadNotePatch(notes);
        Call<Lead> call = api.patchLeadNotes(eventId, contactId, notePatch);
        call.enqueue(new Callback<Lead>() {
            @Override
            public void onResponse(Call<Lead> call, Response<Lead> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Lead> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Requests an export for the whole event. Retrofit gives a null body for Void responses, so on
     * success onDataLoaded always receives null and serves only as a completion signal.
     */
    public void exportToEmail(String eventId, final ApiCallback<Void> apiCallback){
        Call call = api.exportEmail(eventId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()){
                    apiCallback.onDataLoaded(response.body());
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiCallback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Works the same as the event-wide overload but also passes one lead id. Success again yields
     * onDataLoaded(null).
     */
    public void exportToEmail(String eventId, String leadId, final ApiCallback<Void> apiCallback){
        Call call = api.exportEmail(eventId, leadId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()){
                    apiCallback.onDataLoaded(response.body());
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiCallback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Deletes one contact from the event via deleteLead. As with the exports, success is signalled
     * by onDataLoaded(null), and any status outside 200–299 by a bare RuntimeException.
     */
    public void removeLead(String eventId, String contactId, final ApiCallback<Void> apiCallback){
        Call call = api.deleteLead(eventId, contactId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()){
                    apiCallback.onDataLoaded(response.body());
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiCallback.onDataNotAvailable(t);
            }
        });
    }
}
