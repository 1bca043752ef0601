/*
 * Builds an ExhibitorPresenter for Dagger from three providers: the exhibitor view, the exhibitor
 * repository and the user profile repository. No instance is kept, so every get constructs a new
 * presenter. Each dependency is resolved at that moment, in constructor-argument order.
 */
package no.midatix.ateacommunity.exhibitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class ExhibitorPresenter_Factory implements Factory<ExhibitorPresenter> {
  private final Provider<ExhibitorContract.View> viewProvider;

  private final Provider<ExhibitorRepository> exhibitorRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public ExhibitorPresenter_Factory(
      Provider<ExhibitorContract.View> viewProvider,
      Provider<ExhibitorRepository> exhibitorRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ExhibitorPresenter get() {
    // No null check here: whatever the providers yield goes straight into the constructor.
    return new ExhibitorPresenter(
        viewProvider.get(), exhibitorRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers without resolving any of them.
   */
  public static Factory<ExhibitorPresenter> create(
      Provider<ExhibitorContract.View> viewProvider,
      Provider<ExhibitorRepository> exhibitorRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ExhibitorPresenter_Factory(
        viewProvider, exhibitorRepositoryProvider, userProfileRepositoryProvider);
  }
}
