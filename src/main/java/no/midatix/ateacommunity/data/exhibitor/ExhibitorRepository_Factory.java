/*
 * Dagger factory for ExhibitorRepository: get() asks both providers for a local and a remote
 * exhibitor data source and passes them to the constructor, so each call builds a new repository.
 */
package no.midatix.ateacommunity.data.exhibitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource;

public final class ExhibitorRepository_Factory implements Factory<ExhibitorRepository> {
  private final Provider<LocalExhibitorDataSource> localDataSourceProvider;
  private final Provider<RemoteExhibitorDataSource> remoteDataSourceProvider;

  public ExhibitorRepository_Factory(
      Provider<LocalExhibitorDataSource> localDataSourceProvider,
      Provider<RemoteExhibitorDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ExhibitorRepository get() {
    // The local source is fetched before the remote one, matching the constructor's argument
    // order; whether the sources are shared between repositories depends on how their providers
    // are scoped.
    return new ExhibitorRepository(
        localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<ExhibitorRepository> create(
      Provider<LocalExhibitorDataSource> localDataSourceProvider,
      Provider<RemoteExhibitorDataSource> remoteDataSourceProvider) {
    // Static entry point that wires the factory with both data source providers.
    return new ExhibitorRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
