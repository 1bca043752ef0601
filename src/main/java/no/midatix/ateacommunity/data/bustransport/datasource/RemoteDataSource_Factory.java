/*
 * Builds RemoteDataSource instances for dependency injection, taking a BusApi from the supplied
 * provider on each request.
 */
package no.midatix.ateacommunity.data.bustransport.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.bustransport.BusRepositoryModule;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<BusRepositoryModule.BusApi> apiProvider;

  public RemoteDataSource_Factory(Provider<BusRepositoryModule.BusApi> apiProvider) {  
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDataSource get() {  
    // Each call asks the provider again and constructs a new RemoteDataSource, so no instance is
    // cached at this level.
    return new RemoteDataSource(apiProvider.get());
  }

  public static Factory<RemoteDataSource> create(Provider<BusRepositoryModule.BusApi> apiProvider) {  
    return new RemoteDataSource_Factory(apiProvider);
  }
}
