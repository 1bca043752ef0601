/*
 * Dagger factory for LocalEventDataSource: each get() builds a new instance from the value of the
 * RealmConfiguration provider, then hands it to the members injector before returning it.
 */
package no.midatix.ateacommunity.data.event.datasource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LocalEventDataSource_Factory implements Factory<LocalEventDataSource> {
  private final MembersInjector<LocalEventDataSource> localEventDataSourceMembersInjector;
  private final Provider<RealmConfiguration> realmConfigProvider;

  public LocalEventDataSource_Factory(
      MembersInjector<LocalEventDataSource> localEventDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.localEventDataSourceMembersInjector = localEventDataSourceMembersInjector;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public LocalEventDataSource get() {
    // Constructor injection runs first and member injection second, and the configuration is
    // fetched from its provider on every call, so each get() yields a separate data source.
    return MembersInjectors.injectMembers(
        localEventDataSourceMembersInjector, new LocalEventDataSource(realmConfigProvider.get()));
  }

  public static Factory<LocalEventDataSource> create(
      MembersInjector<LocalEventDataSource> localEventDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    // Static entry point that wires the factory with its members injector and configuration
    // provider.
    return new LocalEventDataSource_Factory(localEventDataSourceMembersInjector, realmConfigProvider);
  }
}
