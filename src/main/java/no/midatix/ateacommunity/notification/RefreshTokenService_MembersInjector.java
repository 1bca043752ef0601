/*
 * Fills the two repository fields of an already-built RefreshTokenService from Dagger providers.
 * An instance made by create or the constructor holds the providers, and injectMembers pulls one
 * value from each and assigns it. The static inject methods instead set a single field from a
 * provider passed in directly.
 */
package no.midatix.ateacommunity.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepository;

public final class RefreshTokenService_MembersInjector
    implements MembersInjector<RefreshTokenService> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RefreshTokenService_MembersInjector(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<RefreshTokenService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RefreshTokenService_MembersInjector(
        loginRepositoryProvider, notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshTokenService instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The login repository is assigned before the notification repository. Both fields are written
    // directly, so they cannot be private in RefreshTokenService.
    instance.loginRepository = loginRepositoryProvider.get();
    instance.notificationRepository = notificationRepositoryProvider.get();
  }

  /**
   * Sets only the login field and has no null check. The provider's get still runs before a null
   * instance throws at the assignment.
   */
  public static void injectLoginRepository(
      RefreshTokenService instance, Provider<LoginRepository> loginRepositoryProvider) {
    instance.loginRepository = loginRepositoryProvider.get();
  }

  /**
   * Same as injectLoginRepository but for the notification field, again with no null guard.
   */
  public static void injectNotificationRepository(
      RefreshTokenService instance,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    instance.notificationRepository = notificationRepositoryProvider.get();
  }
}
