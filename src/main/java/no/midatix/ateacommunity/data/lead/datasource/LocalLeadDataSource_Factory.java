/*
 * Builds LocalLeadDataSource instances for Dagger. get() takes a Realm configuration from its
 * provider and passes it to the constructor. It then hands the new object to the members injector.
 * Each get() call creates a fresh instance, and create() is the static way to wire both providers
 * in.
 */
package no.midatix.ateacommunity.data.lead.datasource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class LocalLeadDataSource_Factory implements Factory<LocalLeadDataSource> {
  private final MembersInjector<LocalLeadDataSource> localLeadDataSourceMembersInjector;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public LocalLeadDataSource_Factory(
      MembersInjector<LocalLeadDataSource> localLeadDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.localLeadDataSourceMembersInjector = localLeadDataSourceMembersInjector;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public LocalLeadDataSource get() {
    // Members are injected only after the constructor has run, so injected fields are still unset
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        localLeadDataSourceMembersInjector,
        new LocalLeadDataSource(realmConfigProvider.get()));
  }

  public static Factory<LocalLeadDataSource> create(
      MembersInjector<LocalLeadDataSource> localLeadDataSourceMembersInjector,
      Provider<RealmConfiguration> realmConfigProvider) {
    return new LocalLeadDataSource_Factory(localLeadDataSourceMembersInjector, realmConfigProvider);
  }
}
