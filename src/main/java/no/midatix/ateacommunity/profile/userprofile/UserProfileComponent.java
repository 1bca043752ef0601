/*
 * Declares a Dagger component that combines the profile, user-profile repository and login
 * repository modules with objects exposed by AppComponent to build a UserProfilePresenter.
 */
package no.midatix.ateacommunity.profile.userprofile;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.profile.ProfileModule;

/**
 * Is used to provide UserProfilePresenter instance
 */
@Component(
        modules = {
                ProfileModule.class,
                UserProfileRepositoryModule.class,
                LoginRepositoryModule.class
        },
        dependencies = AppComponent.class)
public interface UserProfileComponent {
    // UserProfileFragment calls this once in onCreate and keeps the result as its presenter.
    UserProfilePresenter provideUserProfilePresenter();
}
