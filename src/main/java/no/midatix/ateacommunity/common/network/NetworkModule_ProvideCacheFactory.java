/*
 * Dagger factory that builds the response Cache from NetworkModule, using the Context its provider
 * returns, on each get.
 */
package no.midatix.ateacommunity.common.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each get creates a new Cache object on the same cache directory; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCacheFactory(module, contextProvider);
  }

  /**
   * Calls the module directly, without the null check.
   */
  public static Cache proxyProvideCache(NetworkModule instance, Context context) {
    return instance.provideCache(context);
  }
}
