/*
 * Declares a Dagger component that combines the repository, network, app, Realm and
 * authorized-network modules into one object graph and uses it to inject dependencies into an
 * existing PasswordPresenter.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.network.AuthorizedNetworkModule;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.storage.RealmModule;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.onboarding.password.PasswordPresenter;

/**
 * Dagger checks at compile time that these modules supply every binding the injected types
 * request.
 */
@Component(modules = { NotificationRepositoryModule.class, UserProfileRepositoryModule.class,
        EventRepositoryModule.class, NetworkModule.class, AppModule.class, RealmModule.class,
        AuthorizedNetworkModule.class })
public interface AuthorizedComponent {

    // Fills the @Inject fields and methods of a presenter that was created elsewhere.
    void inject(PasswordPresenter passwordPresenter);

}
