/*
 * Declares a Dagger component that provides the login, user profile and event repositories from
 * three modules and injects them into the splash screen activity.
 */
package no.midatix.ateacommunity.splashscreen;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

/**
 * Bindings these modules need but don't provide must be exposed by AppComponent.
 */
@Component(
    dependencies = AppComponent.class,
    modules = {
      LoginRepositoryModule.class,
      UserProfileRepositoryModule.class,
      EventRepositoryModule.class
    })
public interface SplashComponent {

  void inject(SplashScreenActivity splashScreenActivity);
}
