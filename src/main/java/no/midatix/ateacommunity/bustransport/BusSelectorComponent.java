/*
 * Dagger component that takes bindings exposed by AppComponent plus the bus and user-profile
 * repository modules, and fills the injected repository fields of both selector presenters.
 */
package no.midatix.ateacommunity.bustransport;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.bustransport.BusRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

@Component(
        dependencies = AppComponent.class,
        modules = {BusRepositoryModule.class, UserProfileRepositoryModule.class}
)
public interface BusSelectorComponent {

    void inject(BusSelectorPresenter presenter);

    void inject(RouteSelectorPresenter presenter);
}
