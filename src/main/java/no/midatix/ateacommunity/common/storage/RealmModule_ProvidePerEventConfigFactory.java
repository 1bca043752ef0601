/*
 * Supplies the per-event RealmConfiguration to Dagger by passing a Context and a
 * LocalUserProfileDataSource, each taken from its own provider, to
 * RealmModule.providePerEventConfig. A null result is rejected. The create method wraps the module
 * and both providers in a factory, while the static proxy calls the module directly with the
 * caller's arguments and no null check.
 */
package no.midatix.ateacommunity.common.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;

public final class RealmModule_ProvidePerEventConfigFactory
    implements Factory<RealmConfiguration> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the profile data source that the module receives along with the Context when it
   * builds the per-event configuration.
   */
  private final Provider<LocalUserProfileDataSource> dataSourceProvider;

  public RealmModule_ProvidePerEventConfigFactory(
      RealmModule module,
      Provider<Context> contextProvider,
      Provider<LocalUserProfileDataSource> dataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Both providers are resolved on every call, left to right, so the Context is fetched before
    // the data source. If the module returns null, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        module.providePerEventConfig(contextProvider.get(), dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      RealmModule module,
      Provider<Context> contextProvider,
      Provider<LocalUserProfileDataSource> dataSourceProvider) {
    return new RealmModule_ProvidePerEventConfigFactory(
        module, contextProvider, dataSourceProvider);
  }

  /** Proxies {@link RealmModule#providePerEventConfig(Context, LocalUserProfileDataSource)}. */
  public static RealmConfiguration proxyProvidePerEventConfig(
      RealmModule instance, Context context, LocalUserProfileDataSource dataSource) {
    return instance.providePerEventConfig(context, dataSource);
  }
}
