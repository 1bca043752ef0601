/*
 * Wires the lead screen's dependency graph: it takes what AppComponent exposes and adds the
 * profile module and both repository modules.
 */
package no.midatix.ateacommunity.profile.lead;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.profile.ProfileModule;

@Component(
        dependencies = AppComponent.class,
        modules = {ProfileModule.class, LeadRepositoryModule.class, UserProfileRepositoryModule.class}
)
public interface LeadComponent {
    // Fills the fragment's injectable fields, which for LeadFragment is its presenter.
    void inject(LeadFragment fragment);
}
