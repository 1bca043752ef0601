/*
 * Loads a ticket for an event through the remote data source and remembers the last one that
 * arrived, so later code can read it back without a new request. Results are passed on to a
 * RepoCallback. A successful load also stores the ticket and its event id, which the one-argument
 * getTicket compares against.
 */
package no.midatix.ateacommunity.data.ticket;

import android.support.annotation.Nullable;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource;

public class TicketRepository {
    private final RemoteTicketDataSource remoteTicketDataSource;
    /**
     * Last ticket loaded, paired with ticketEventId; both stay unchanged when a load fails.
     */
    private Ticket ticket;
    private String ticketEventId;

    @Inject
    public TicketRepository(RemoteTicketDataSource remoteTicketDataSource) {
        this.remoteTicketDataSource = remoteTicketDataSource;
    }

    public Invocation getTicket(String eventId, RepoCallback<Ticket> repoCallback) {
        return remoteTicketDataSource.getTicket(eventId, new ApiCallback<Ticket>() {
            @Override
            public void onDataLoaded(Ticket data) {
                repoCallback.dispatchDataLoaded(data);
                // The ticket is cached only after the callback has been dispatched, and it
                // replaces whatever ticket was held for another event.
                ticket = data;
                ticketEventId = eventId;
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                repoCallback.dispatchDataNotAvailable(throwable);
            }
        });
    }

    public void saveAllergy(String eventId, String allergy, RepoCallback<Void> repoCallback) {
        remoteTicketDataSource.saveAllergy(eventId, allergy, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                repoCallback.dispatchDataNotAvailable(throwable);
            }
        });
    }

    @Nullable
    public Ticket getTicket(String eventId) {
        // Cache lookup only, with no request: after a load for event "42", getTicket("42") returns
        // that ticket, while getTicket("7") or getTicket(null) gives null.
        return eventId != null && eventId.equals(ticketEventId) ? ticket : null;
    }
}
