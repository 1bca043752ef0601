/*
 * Builds a TicketRepository by taking its remote data source from the given provider.
 */
package no.midatix.ateacommunity.data.ticket;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource;

public final class TicketRepository_Factory implements Factory<TicketRepository> {
    private final Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider;

    public TicketRepository_Factory(Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider) {
        this.remoteTicketDataSourceProvider = remoteTicketDataSourceProvider;
    }

    /**
     * Each call constructs a new repository, and whatever the provider returns decides whether the
     * data source is shared.
     */
    @Override
    public TicketRepository get() {
        return new TicketRepository(remoteTicketDataSourceProvider.get());
    }

    public static Factory<TicketRepository> create(
            Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider) {
        return new TicketRepository_Factory(remoteTicketDataSourceProvider);
    }
}
