/*
 * Dagger component for the allergy screen: it takes Retrofit, Context and Gson from the app-level
 * component and combines them with the allergy view module and the ticket and user profile
 * repository modules.
 */
package no.midatix.ateacommunity.allergy;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;

@Component(dependencies = AppComponent.class,
        modules = {AllergyModule.class, TicketRepositoryModule.class, UserProfileRepositoryModule.class})
public interface AllergyComponent {

    void inject(AllergyFragment fragment);

    // Gives callers a ticket repository; the implementation below builds a new one on each call.
    TicketRepository provideTicketRepository();
}
