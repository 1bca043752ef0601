/*
 * Defines the injector for the program details screen. It draws on the bindings exported by
 * AppComponent plus the view, user-profile repository and program repository modules.
 */
package no.midatix.ateacommunity.program.details.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;
import no.midatix.ateacommunity.program.details.ProgramDetailsActivity;

@Component(
    dependencies = AppComponent.class,
    modules = {ProgramDetailsModule.class, UserProfileRepositoryModule.class, ProgramRepositoryModule.class}
)
public interface ProgramDetailsComponent {

    // Fills the injectable members of the given activity from these combined bindings.
    void inject(ProgramDetailsActivity programDetailsActivity);
}
