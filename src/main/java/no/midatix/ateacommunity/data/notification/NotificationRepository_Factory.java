/*
 * Builds NotificationRepository instances for Dagger by taking one local and one remote
 * notification data source from their providers and passing them to the repository's injected
 * constructor. Each get() call creates a new repository and queries both providers again, so
 * whether data sources are shared between repositories depends on how those providers behave.
 */
package no.midatix.ateacommunity.data.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource;

@SuppressWarnings("NullableProblems")
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<LocalNotificationDataSource> localDataSourceProvider;

  private final Provider<RemoteNotificationDataSource> remoteDataSourceProvider;

  public NotificationRepository_Factory(
      Provider<LocalNotificationDataSource> localDataSourceProvider,
      Provider<RemoteNotificationDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Arguments follow the constructor's order, local first and then remote; because the two
    // provider types differ, swapping them would not compile.
    return new NotificationRepository(
        localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<NotificationRepository> create(
      Provider<LocalNotificationDataSource> localDataSourceProvider,
      Provider<RemoteNotificationDataSource> remoteDataSourceProvider) {
    return new NotificationRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
