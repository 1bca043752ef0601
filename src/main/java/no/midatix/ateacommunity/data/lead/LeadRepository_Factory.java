/*
 * Creates LeadRepository objects by pulling a local and a remote lead data source from their
 * providers on every get() call, so each repository receives whatever instances those providers
 * return at that moment. create is the static way to build the factory.
 */
package no.midatix.ateacommunity.data.lead;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.lead.datasource.LocalLeadDataSource;
import no.midatix.ateacommunity.data.lead.datasource.RemoteLeadDataSource;

public final class LeadRepository_Factory implements Factory<LeadRepository> {
  private final Provider<LocalLeadDataSource> localDataSourceProvider;

  private final Provider<RemoteLeadDataSource> remoteDataSourceProvider;

  public LeadRepository_Factory(
      Provider<LocalLeadDataSource> localDataSourceProvider,
      Provider<RemoteLeadDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LeadRepository get() {
    // Argument order, local then remote, must match the LeadRepository constructor.
    return new LeadRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<LeadRepository> create(
      Provider<LocalLeadDataSource> localDataSourceProvider,
      Provider<RemoteLeadDataSource> remoteDataSourceProvider) {
    return new LeadRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
