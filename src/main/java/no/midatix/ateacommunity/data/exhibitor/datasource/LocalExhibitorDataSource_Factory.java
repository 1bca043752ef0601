/*
 * Builds LocalExhibitorDataSource instances for dependency injection: each get() takes a Realm
 * configuration from the provider, constructs a new data source and then runs the members injector
 * on it. The static create method wraps the two collaborators in a factory.
 */
package no.midatix.ateacommunity.data.exhibitor.datasource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LocalExhibitorDataSource_Factory implements Factory<LocalExhibitorDataSource> {
  private final MembersInjector<LocalExhibitorDataSource>
      localExhibitorDataSourceMembersInjector;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public LocalExhibitorDataSource_Factory(
      MembersInjector<LocalExhibitorDataSource> localExhibitorDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.localExhibitorDataSourceMembersInjector = localExhibitorDataSourceMembersInjector;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public LocalExhibitorDataSource get() {
    // Construction comes first and member injection second, so injected fields and methods are
    // only filled after the constructor has run; the injected instance is the one returned.
    return MembersInjectors.injectMembers(
        localExhibitorDataSourceMembersInjector,
        new LocalExhibitorDataSource(realmConfigProvider.get()));
  }

  public static Factory<LocalExhibitorDataSource> create(
      MembersInjector<LocalExhibitorDataSource> localExhibitorDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    return
        new LocalExhibitorDataSource_Factory(
            localExhibitorDataSourceMembersInjector, realmConfigProvider);
  }
}
