/*
 * Turns ticket requests on the TicketApi into asynchronous Retrofit calls and reports each outcome
 * to an ApiCallback. A successful HTTP status passes the body on, any other status becomes a
 * RuntimeException, and transport failures pass their Throwable through. Only getTicket returns an
 * Invocation built from its call.
 */
package no.midatix.ateacommunity.data.ticket.datasource;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteTicketDataSource {
    private final TicketRepositoryModule.TicketApi api;

    @Inject
    public RemoteTicketDataSource(TicketRepositoryModule.TicketApi api) {
        this.api = api;
    }

    public Invocation getTicket(String eventId, ApiCallback<Ticket> apiCallback) {
        Call<Ticket> call = api.getTicket(eventId);
        call.enqueue(new Callback<Ticket>() {
            @Override
            public void onResponse(Call<Ticket> call, Response<Ticket> response) {
                if (response.isSuccessful()) {
                    apiCallback.onDataLoaded(response.body());
                } else {
                    // Non-2xx statuses are reported with an exception that carries no message or
                    // status code.
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Ticket> call, Throwable t) {
                // A failure caused by cancelling the call is dropped, so no callback fires after a
                // cancel.
                if (!call.isCanceled()) {
                    apiCallback.onDataNotAvailable(t);
                }
            }
        });

        return Invocation.getInstance(call);
    }

    public void saveAllergy(String eventId, String allergy, ApiCallback<Void> apiCallback) {
        Call<Void> call = api.patchAllergy(eventId, new TicketRepositoryModule.TicketPatch(allergy));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Void responses have no body, so success is always reported with null.
                    apiCallback.onDataLoaded(null);
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Unlike getTicket, this reports failures even when the call was cancelled.
                apiCallback.onDataNotAvailable(t);
            }
        });
    }
}
