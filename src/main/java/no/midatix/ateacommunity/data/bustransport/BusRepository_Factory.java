/*
 * Dagger factory that builds a new BusRepository on each get(), from whatever RemoteDataSource the
 * provider supplies at that time.
 */
package no.midatix.ateacommunity.data.bustransport;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.bustransport.datasource.RemoteDataSource;

public final class BusRepository_Factory implements Factory<BusRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public BusRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
      this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BusRepository get() {  return new BusRepository(remoteDataSourceProvider.get());  }

  /**
   * Static entry point that wraps the provider without creating a repository.
   */
  public static Factory<BusRepository> create(Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new BusRepository_Factory(remoteDataSourceProvider);
  }

}
