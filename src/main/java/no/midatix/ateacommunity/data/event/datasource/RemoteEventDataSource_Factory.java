/*
 * Dagger factory for RemoteEventDataSource: get() takes an EventApi from its provider and wraps it
 * in a new data source, and create() is the static way to build the factory.
 */
package no.midatix.ateacommunity.data.event.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.event.EventRepositoryModule;

public final class RemoteEventDataSource_Factory implements Factory<RemoteEventDataSource> {
  private final Provider<EventRepositoryModule.EventApi> apiProvider;

  public RemoteEventDataSource_Factory(Provider<EventRepositoryModule.EventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteEventDataSource get() {
    // A new data source is built on every call.
    return new RemoteEventDataSource(apiProvider.get());
  }

  public static Factory<RemoteEventDataSource> create(Provider<EventRepositoryModule.EventApi> apiProvider) {
    return new RemoteEventDataSource_Factory(apiProvider);
  }
}
