/*
 * Builds OnBoardingPresenter instances for Dagger from four providers, one for each constructor
 * argument. create and the constructor only store the providers. Each call to get asks every
 * provider for a value and constructs a new presenter, so no presenter is cached here. The
 * argument order in get must match the presenter constructor: view, login repository, user profile
 * repository, then analytics.
 */
package no.midatix.ateacommunity.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private final Provider<OnBoardingContract.View> viewProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnBoardingPresenter_Factory(
      Provider<OnBoardingContract.View> viewProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are asked for values in constructor-parameter order, and each call returns a
   * distinct presenter object.
   */
  @Override
  public OnBoardingPresenter get() {
    return new OnBoardingPresenter(
        viewProvider.get(),
        loginRepositoryProvider.get(),
        userProfileRepositoryProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry that does the same as the constructor, with no added caching or validation.
   */
  public static Factory<OnBoardingPresenter> create(
      Provider<OnBoardingContract.View> viewProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new OnBoardingPresenter_Factory(
        viewProvider, loginRepositoryProvider, userProfileRepositoryProvider, analyticsProvider);
  }
}
