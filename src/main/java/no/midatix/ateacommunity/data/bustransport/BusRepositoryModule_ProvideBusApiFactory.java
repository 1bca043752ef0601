/*
 * Dagger factory that calls BusRepositoryModule.provideBusApi on every get(). It passes in the
 * Retrofit instance its provider returns at that moment.
 */
package no.midatix.ateacommunity.data.bustransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BusRepositoryModule_ProvideBusApiFactory implements Factory<BusRepositoryModule.BusApi> {
  private final BusRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;
  public BusRepositoryModule_ProvideBusApiFactory(BusRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusRepositoryModule.BusApi get() {
    // Throws with the given message if the module returns null, because provideBusApi is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
      module.provideBusApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that pairs the module instance with the Retrofit provider.
   */
  public static Factory<BusRepositoryModule.BusApi> create(BusRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new BusRepositoryModule_ProvideBusApiFactory(module, retrofitProvider);    }
}
