/*
 * Supplies a new RemoteExhibitorDataSource on every get(), passing it the ExhibitorApi the
 * provider returns at that moment; create wraps the provider in a factory. No instance is cached
 * here, so any reuse depends on how the factory is used.
 */
package no.midatix.ateacommunity.data.exhibitor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;

public final class RemoteExhibitorDataSource_Factory implements Factory<RemoteExhibitorDataSource> {
  private final Provider<ExhibitorRepositoryModule.ExhibitorApi> apiProvider;

  public RemoteExhibitorDataSource_Factory(Provider<ExhibitorRepositoryModule.ExhibitorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteExhibitorDataSource get() {
    return new RemoteExhibitorDataSource(apiProvider.get());
  }

  public static Factory<RemoteExhibitorDataSource> create(Provider<ExhibitorRepositoryModule.ExhibitorApi> apiProvider) {
    return new RemoteExhibitorDataSource_Factory(apiProvider);
  }
}
