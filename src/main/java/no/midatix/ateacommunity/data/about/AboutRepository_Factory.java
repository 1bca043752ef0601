/*
 * Creates AboutRepository instances for injection, pulling a remote data source from its provider
 * each time get is called.
 */
package no.midatix.ateacommunity.data.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.about.datasource.RemoteAboutDataSource;

public final class AboutRepository_Factory implements Factory<AboutRepository> {
  private final Provider<RemoteAboutDataSource> remoteDataSoureProvider;

  public AboutRepository_Factory(Provider<RemoteAboutDataSource> remoteDataSoureProvider) {
    this.remoteDataSoureProvider = remoteDataSoureProvider;
  }

  @Override
  public AboutRepository get() {
    // Every call builds a new repository. Whether the data source behind it is shared depends only
    // on what the provider returns.
    return new AboutRepository(remoteDataSoureProvider.get());
  }

  public static Factory<AboutRepository> create(
      Provider<RemoteAboutDataSource> remoteDataSoureProvider) {
    return new AboutRepository_Factory(remoteDataSoureProvider);
  }
}
