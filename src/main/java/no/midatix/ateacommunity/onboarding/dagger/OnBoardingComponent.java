/*
 * Declares a Dagger component that joins the onboarding view module with the login, user-profile,
 * network, app and unauthorized-network modules, and injects fields into OnBoardingItemFragment
 * and LoginFragment.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.network.UnAuthorizedNetworkModule;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.onboarding.OnBoardingItemFragment;
import no.midatix.ateacommunity.onboarding.login.LoginFragment;

/**
 * OnBoardingModule takes the view in its constructor, so Dagger cannot create it itself and
 * callers must pass an instance when they build this component.
 */
@Component(modules = {OnBoardingModule.class, LoginRepositoryModule.class, UserProfileRepositoryModule.class, NetworkModule.class, AppModule.class, UnAuthorizedNetworkModule.class})
public interface OnBoardingComponent {
  void inject(OnBoardingItemFragment onBoardingItemFragment);
  void inject(LoginFragment loginFragment);
}
