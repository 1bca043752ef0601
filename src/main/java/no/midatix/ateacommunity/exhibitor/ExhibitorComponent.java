/*
 * Dagger component for the exhibitor screen. It builds on AppComponent plus the exhibitor,
 * exhibitor repository and user profile modules, exposes the presenter, and fills the @Inject
 * fields of an ExhibitorFragment.
 */
package no.midatix.ateacommunity.exhibitor;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

@Component(dependencies = AppComponent.class,
        modules = { ExhibitorModule.class, ExhibitorRepositoryModule.class, UserProfileRepositoryModule.class })
public interface ExhibitorComponent {
    ExhibitorPresenter provideExhibitorPresenter();

    ExhibitorFragment inject(ExhibitorFragment fragment);
}
