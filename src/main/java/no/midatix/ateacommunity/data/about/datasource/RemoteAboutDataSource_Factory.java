/*
 * Creates RemoteAboutDataSource instances for injection, getting the About API from its provider
 * on every get call.
 */
package no.midatix.ateacommunity.data.about.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.about.AboutRepositoryModule;

public final class RemoteAboutDataSource_Factory implements Factory<RemoteAboutDataSource> {
  private final Provider<AboutRepositoryModule.AboutApi> apiProvider;

  public RemoteAboutDataSource_Factory(Provider<AboutRepositoryModule.AboutApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteAboutDataSource get() {
    // Builds a new data source on each call. The static create method is just another route to the
    // same constructor.
    return new RemoteAboutDataSource(apiProvider.get());
  }

  public static Factory<RemoteAboutDataSource> create(Provider<AboutRepositoryModule.AboutApi> apiProvider) {
    return new RemoteAboutDataSource_Factory(apiProvider);
  }
}
