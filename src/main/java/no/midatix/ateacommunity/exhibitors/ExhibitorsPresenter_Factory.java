/*
 * Builds an ExhibitorsPresenter for Dagger from the exhibitor repository, the user profile
 * repository and Analytics. It takes no view. The fragment hands itself over later through
 * setView. A new presenter is constructed on every get.
 */
package no.midatix.ateacommunity.exhibitors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class ExhibitorsPresenter_Factory implements Factory<ExhibitorsPresenter> {
  private final Provider<ExhibitorRepository> exhibitorRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ExhibitorsPresenter_Factory(
      Provider<ExhibitorRepository> exhibitorRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExhibitorsPresenter get() {
    // Dependencies are resolved in constructor order at each call, with no null check.
    return new ExhibitorsPresenter(
        exhibitorRepositoryProvider.get(), userProfileRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static Factory<ExhibitorsPresenter> create(
      Provider<ExhibitorRepository> exhibitorRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ExhibitorsPresenter_Factory(
        exhibitorRepositoryProvider, userProfileRepositoryProvider, analyticsProvider);
  }
}
