/*
 * Wires ProgramModule, the user profile and program repository modules, and bindings exposed by
 * AppComponent into one graph that injects a ProgramFragment.
 */
package no.midatix.ateacommunity.program.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;
import no.midatix.ateacommunity.program.ProgramFragment;

@Component(
        modules = {ProgramModule.class, UserProfileRepositoryModule.class, ProgramRepositoryModule.class},
        dependencies = AppComponent.class)
public interface ProgramComponent {
    void inject(ProgramFragment programFragment);
}
