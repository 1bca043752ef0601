/*
 * Declares the Dagger component that injects the main activity and its exhibitors and leads
 * fragments. Its bindings come from the listed repository modules plus whatever AppComponent
 * exposes. NavDrawerModule needs a constructor argument, so the builder must be handed an instance
 * of it, as well as the AppComponent, before build.
 */
package no.midatix.ateacommunity.main;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;
import no.midatix.ateacommunity.exhibitors.ExhibitorsFragment;
import no.midatix.ateacommunity.leads.LeadsFragment;

@Component(
        dependencies = AppComponent.class,
        modules = {
                EventRepositoryModule.class,
                UserProfileRepositoryModule.class,
                NavDrawerModule.class,
                LoginRepositoryModule.class,
                ExhibitorRepositoryModule.class,
                TicketRepositoryModule.class,
                LeadRepositoryModule.class
        })
public interface MainComponent {
    // Returns the same activity it was given, once its fields are filled.
    MainActivity inject(MainActivity mainActivity);

    ExhibitorsFragment inject(ExhibitorsFragment exhibitorsFragment);

    LeadsFragment inject(LeadsFragment leadsFragment);
}
