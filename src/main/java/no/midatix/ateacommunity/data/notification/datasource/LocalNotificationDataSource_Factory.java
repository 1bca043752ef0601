/*
 * Builds LocalNotificationDataSource objects for Dagger. Each get() call takes a Context from the
 * stored provider and constructs a new data source, so no instance is cached here; create() just
 * calls the constructor.
 */
package no.midatix.ateacommunity.data.notification.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationDataSource_Factory implements Factory<LocalNotificationDataSource> {
  private final Provider<Context> contextProvider;

  public LocalNotificationDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalNotificationDataSource get() {
    return new LocalNotificationDataSource(contextProvider.get());
  }

  public static Factory<LocalNotificationDataSource> create(Provider<Context> contextProvider) {
    return new LocalNotificationDataSource_Factory(contextProvider);
  }
}
