/*
 * Builds a RemoteTicketDataSource around the ticket API that the given provider supplies.
 */
package no.midatix.ateacommunity.data.ticket.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;

public final class RemoteTicketDataSource_Factory implements Factory<RemoteTicketDataSource> {
    private final Provider<TicketRepositoryModule.TicketApi> apiProvider;

    public RemoteTicketDataSource_Factory(
            Provider<TicketRepositoryModule.TicketApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * The API is taken from the provider on every call, so each result wraps whatever instance the
     * provider gives at that moment.
     */
    @Override
    public RemoteTicketDataSource get() {
        return new RemoteTicketDataSource(apiProvider.get());
    }

    public static Factory<RemoteTicketDataSource> create(
            Provider<TicketRepositoryModule.TicketApi> apiProvider) {
        return new RemoteTicketDataSource_Factory(apiProvider);
    }
}
