/*
 * Supplies RemoteLeadDataSource instances to Dagger by taking a LeadApi from its provider on every
 * get() call and passing it to the constructor; unlike the local factory, no member injection
 * follows.
 */
package no.midatix.ateacommunity.data.lead.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;

@SuppressWarnings("NullableProblems")
public final class RemoteLeadDataSource_Factory implements Factory<RemoteLeadDataSource> {
  private final Provider<LeadRepositoryModule.LeadApi> apiProvider;

  public RemoteLeadDataSource_Factory(Provider<LeadRepositoryModule.LeadApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteLeadDataSource get() {
    // The provider is queried on each call, so whether the LeadApi instance is shared depends on
    // that provider.
    return new RemoteLeadDataSource(
        apiProvider.get());
  }

  public static Factory<RemoteLeadDataSource> create(
      Provider<LeadRepositoryModule.LeadApi> apiProvider) {
    return new RemoteLeadDataSource_Factory(apiProvider);
  }
}
