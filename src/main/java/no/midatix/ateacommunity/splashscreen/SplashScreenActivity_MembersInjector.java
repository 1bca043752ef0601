/*
 * Fills the three repository fields of a SplashScreenActivity from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers then calls get on each
 * provider in turn and assigns the result, so each injection asks the provider again, and the
 * provider's own scoping decides whether instances are shared. The static inject methods each set
 * a single field from a given provider and skip the null check.
 */
package no.midatix.ateacommunity.splashscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<LoginRepository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<LoginRepository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new SplashScreenActivity_MembersInjector(
        repositoryProvider, userProfileRepositoryProvider, eventRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity fails here with a clear message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be non-private on the activity.
    instance.repository = repositoryProvider.get();
    instance.userProfileRepository = userProfileRepositoryProvider.get();
    instance.eventRepository = eventRepositoryProvider.get();
  }

  /**
   * With no null check, a null instance surfaces as a NullPointerException at the assignment.
   */
  public static void injectRepository(
      SplashScreenActivity instance, Provider<LoginRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectUserProfileRepository(
      SplashScreenActivity instance,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }

  public static void injectEventRepository(
      SplashScreenActivity instance, Provider<EventRepository> eventRepositoryProvider) {
    instance.eventRepository = eventRepositoryProvider.get();
  }
}
