/*
 * Joins the event, ticket and user profile modules with the app component's bindings so that an
 * event detail fragment can be injected.
 */
package no.midatix.ateacommunity.event;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;

@Component(
        modules = {
                EventRepositoryModule.class,
                TicketRepositoryModule.class,
                UserProfileRepositoryModule.class
        },
        dependencies = AppComponent.class)
public interface EventDetailComponent {
    // Fills the fragment's injectable members from these modules and the app component.
    void inject(EventDetailFragment fragment);
}
