/*
 * Supplies RemoteNotificationDataSource objects for Dagger. The NotificationApi provider is stored
 * at construction and queried again on every get(), which builds a fresh data source each time;
 * create() only wraps the constructor.
 */
package no.midatix.ateacommunity.data.notification.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule.NotificationApi;

public final class RemoteNotificationDataSource_Factory implements Factory<RemoteNotificationDataSource> {
  private final Provider<NotificationApi> apiProvider;

  public RemoteNotificationDataSource_Factory(Provider<NotificationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteNotificationDataSource get() {
    return new RemoteNotificationDataSource(apiProvider.get());
  }

  public static Factory<RemoteNotificationDataSource> create(Provider<NotificationApi> apiProvider) {
    return new RemoteNotificationDataSource_Factory(apiProvider);
  }
}
