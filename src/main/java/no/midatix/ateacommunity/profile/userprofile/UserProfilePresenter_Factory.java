/*
 * Dagger factory for UserProfilePresenter that resolves all five constructor arguments from
 * providers on each get, so every call returns a new presenter. Nothing is injected after
 * construction, since the presenter receives all its dependencies through its constructor.
 */
package no.midatix.ateacommunity.profile.userprofile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.profile.ProfileContract;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ProfileContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // Arguments are resolved in constructor order: context, view, profile repository, login
    // repository, analytics; a provider that throws stops construction before any later provider
    // is asked.
    return new UserProfilePresenter(
        contextProvider.get(),
        viewProvider.get(),
        userProfileRepositoryProvider.get(),
        loginRepositoryProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get is called.
   */
  public static Factory<UserProfilePresenter> create(
      Provider<Context> contextProvider,
      Provider<ProfileContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserProfilePresenter_Factory(
        contextProvider, viewProvider, userProfileRepositoryProvider, loginRepositoryProvider, analyticsProvider);
  }
}
