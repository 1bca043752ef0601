/*
 * Builds LeadsPresenter instances for Dagger. The five providers are stored at construction, and
 * every get() pulls one value from each and passes them to the presenter constructor. The static
 * create() wraps the same constructor, so both routes give an identical factory. The factory keeps
 * no presenter of its own, so any sharing between presenters depends only on what the providers
 * hand back.
 */
package no.midatix.ateacommunity.leads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepository;

public final class LeadsPresenter_Factory implements Factory<LeadsPresenter> {
    /**
     * Each provider is read only inside get(), never at construction, so a dependency is resolved
     * each time a presenter is built rather than when the factory is made.
     */
    private final Provider<Context> contextProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;
    private final Provider<UserProfileRepository> userProfileRepositoryProvider;
    private final Provider<LeadRepository> repositoryProvider;
    private final Provider<Analytics> analyticsProvider;

    public LeadsPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<LeadRepository> repositoryProvider,
            Provider<Analytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LeadsPresenter get() {
        // Arguments are positional, so the provider order must match the presenter constructor's
        // parameter order; repositoryProvider supplies the LeadRepository.
        return new LeadsPresenter(
                contextProvider.get(),
                ticketRepositoryProvider.get(),
                userProfileRepositoryProvider.get(),
                repositoryProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Returns the interface type, so callers depend only on Factory and not on this class.
     */
    public static Factory<LeadsPresenter> create(
            Provider<Context> contextProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<LeadRepository> repositoryProvider,
            Provider<Analytics> analyticsProvider) {
        return new LeadsPresenter_Factory(
                contextProvider, ticketRepositoryProvider, userProfileRepositoryProvider, repositoryProvider, analyticsProvider);
    }
}
