/*
 * Dagger component that takes the app component as a dependency and builds an AboutRepository
 * through AboutRepositoryModule.
 */
package no.midatix.ateacommunity.about;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.about.AboutRepository;
import no.midatix.ateacommunity.data.about.AboutRepositoryModule;

@Component(dependencies = AppComponent.class, modules = AboutRepositoryModule.class)
public interface AboutComponent {
  AboutRepository provideAboutRepository();
}
