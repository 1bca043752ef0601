/*
 * Dagger factory that obtains the main-thread Handler from AppModule on each get, rejecting null.
 */
package no.midatix.ateacommunity.common.dagger;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvideMainHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(AppModule module) {
    return new AppModule_ProvideMainHandlerFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static Handler proxyProvideMainHandler(AppModule instance) {
    return instance.provideMainHandler();
  }
}
