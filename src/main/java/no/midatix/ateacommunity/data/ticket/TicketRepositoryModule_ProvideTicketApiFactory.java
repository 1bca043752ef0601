/*
 * Lets Dagger obtain the ticket API by taking a Retrofit instance from its provider and passing it
 * to the module's provideTicketApi.
 */
package no.midatix.ateacommunity.data.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketRepositoryModule_ProvideTicketApiFactory implements Factory<TicketRepositoryModule.TicketApi> {
    private final TicketRepositoryModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TicketRepositoryModule_ProvideTicketApiFactory(TicketRepositoryModule module,
                                                                      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Nothing is cached here, so each call fetches Retrofit again and asks the module for a fresh
     * API.
     */
    @Override
    public TicketRepositoryModule.TicketApi get() {
        // A null from provideTicketApi becomes a NullPointerException with this message, so
        // callers never receive a null API.
        return Preconditions.checkNotNull(
                module.provideTicketApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TicketRepositoryModule.TicketApi> create(
            TicketRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new TicketRepositoryModule_ProvideTicketApiFactory(module, retrofitProvider);
    }
}
