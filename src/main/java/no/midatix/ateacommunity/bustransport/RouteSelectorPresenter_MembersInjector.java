/*
 * Dagger members injector for RouteSelectorPresenter. It stores providers for the bus and
 * user-profile repositories and copies one value from each into the presenter's fields. The
 * presenter's constructor reaches it through the component's inject method. The static helpers set
 * a single field each without the null check that injectMembers performs.
 */
package no.midatix.ateacommunity.bustransport;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.bustransport.BusRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class RouteSelectorPresenter_MembersInjector
    implements MembersInjector<RouteSelectorPresenter> {
  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public RouteSelectorPresenter_MembersInjector(
      Provider<BusRepository> busRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.busRepositoryProvider = busRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  public static MembersInjector<RouteSelectorPresenter> create(
      Provider<BusRepository> busRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new RouteSelectorPresenter_MembersInjector(
        busRepositoryProvider, userProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(RouteSelectorPresenter instance) {
    // A null instance is rejected up front with a clear message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and in this package; the
    // order of the two writes does not matter.
    instance.busRepository = busRepositoryProvider.get();
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }

  public static void injectBusRepository(
      RouteSelectorPresenter instance, Provider<BusRepository> busRepositoryProvider) {
    instance.busRepository = busRepositoryProvider.get();
  }

  public static void injectUserProfileRepository(
      RouteSelectorPresenter instance,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }
}
