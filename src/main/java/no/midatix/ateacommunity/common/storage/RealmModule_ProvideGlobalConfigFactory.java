/*
 * Supplies a RealmConfiguration to Dagger by passing a Context from the injected provider to
 * RealmModule.provideGlobalConfig each time get is called. A null result is rejected with a
 * NullPointerException. The static create method builds a factory from the module and the
 * provider, while the proxy method calls the module directly, without the null check.
 */
package no.midatix.ateacommunity.common.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideGlobalConfigFactory
    implements Factory<RealmConfiguration> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  public RealmModule_ProvideGlobalConfigFactory(
      RealmModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Nothing is cached here: each call asks the provider for a Context and invokes the module
    // again.
    return Preconditions.checkNotNull(
        module.provideGlobalConfig(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      RealmModule module, Provider<Context> contextProvider) {
    return new RealmModule_ProvideGlobalConfigFactory(module, contextProvider);
  }

  /** Proxies {@link RealmModule#provideGlobalConfig(Context)}. */
  public static RealmConfiguration proxyProvideGlobalConfig(
      RealmModule instance, Context context) {
    return instance.provideGlobalConfig(context);
  }
}
