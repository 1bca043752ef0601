/*
 * Dagger members injector that sets the bus and user-profile repository fields on an existing
 * BusSelectorPresenter. The create factory and the constructor only store the two providers.
 * injectMembers pulls one value from each provider and writes it straight into the presenter's
 * fields, so those fields must stay visible within the package. The static helpers set a single
 * field each and skip the null check.
 */
package no.midatix.ateacommunity.bustransport;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.bustransport.BusRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class BusSelectorPresenter_MembersInjector
    implements MembersInjector<BusSelectorPresenter> {
  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public BusSelectorPresenter_MembersInjector(
      Provider<BusRepository> busRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.busRepositoryProvider = busRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  public static MembersInjector<BusSelectorPresenter> create(
      Provider<BusRepository> busRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new BusSelectorPresenter_MembersInjector(
        busRepositoryProvider, userProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(BusSelectorPresenter instance) {
    // Fails fast on a null presenter instead of failing later with a less clear error on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, so injecting twice replaces the first repositories with
    // whatever the providers return next.
    instance.busRepository = busRepositoryProvider.get();
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }

  public static void injectBusRepository(
      BusSelectorPresenter instance, Provider<BusRepository> busRepositoryProvider) {
    instance.busRepository = busRepositoryProvider.get();
  }

  public static void injectUserProfileRepository(
      BusSelectorPresenter instance,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }
}
