/*
 * Gives Dagger the Executor from the module's provideSingleThreadExecutor, which is the type the
 * Retrofit factory in this package takes. Each get calls the module again.
 */
package no.midatix.ateacommunity.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class NetworkModule_ProvideSingleThreadExecutorFactory implements Factory<Executor> {
  private final NetworkModule module;

  public NetworkModule_ProvideSingleThreadExecutorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // A null executor fails at once with a NullPointerException instead of reaching Retrofit.
    return Preconditions.checkNotNull(
        module.provideSingleThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(NetworkModule module) {
    return new NetworkModule_ProvideSingleThreadExecutorFactory(module);
  }

  public static Executor proxyProvideSingleThreadExecutor(NetworkModule instance) {
    return instance.provideSingleThreadExecutor();
  }
}
