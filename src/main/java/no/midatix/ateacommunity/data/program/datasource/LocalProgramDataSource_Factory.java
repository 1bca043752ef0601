/*
 * Builds LocalProgramDataSource instances for Dagger. get() takes a RealmConfiguration from the
 * provider and passes it to the constructor. It then gives the new object to the members injector,
 * so any injectable fields are filled before the object is returned. create() builds a factory
 * from the two dependencies.
 */
package no.midatix.ateacommunity.data.program.datasource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LocalProgramDataSource_Factory implements Factory<LocalProgramDataSource> {
  private final MembersInjector<LocalProgramDataSource> localProgramDataSourceMembersInjector;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public LocalProgramDataSource_Factory(
      MembersInjector<LocalProgramDataSource> localProgramDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.localProgramDataSourceMembersInjector = localProgramDataSourceMembersInjector;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public LocalProgramDataSource get() {
    // Constructor injection runs first and member injection second, so fields set by the injector
    // can rely on the constructor having already run.
    return MembersInjectors.injectMembers(
        localProgramDataSourceMembersInjector,
        new LocalProgramDataSource(realmConfigProvider.get()));
  }

  public static Factory<LocalProgramDataSource> create(
      MembersInjector<LocalProgramDataSource> localProgramDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    return new LocalProgramDataSource_Factory(
        localProgramDataSourceMembersInjector, realmConfigProvider);
  }
}
