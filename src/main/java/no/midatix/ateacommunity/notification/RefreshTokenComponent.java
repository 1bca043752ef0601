/*
 * Dagger component that injects RefreshTokenService with the login and notification repositories,
 * drawing shared bindings from the AppComponent its builder must be given.
 */
package no.midatix.ateacommunity.notification;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule;

@Component(
    dependencies = AppComponent.class,
    modules = {LoginRepositoryModule.class, NotificationRepositoryModule.class})
public interface RefreshTokenComponent {
  void inject(RefreshTokenService refreshTokenService);
}
