/*
 * Supplies Dagger with a Retrofit GsonConverterFactory by taking a Gson from its provider and
 * passing it to the module's provideGsonConverterFactory. Gson is fetched again on each get, so
 * whether instances are shared depends on how that provider is scoped.
 */
package no.midatix.ateacommunity.common.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // A null from the module throws a NullPointerException carrying this message, so dependents
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Calls the module directly with a Gson the caller already holds, with no provider and no null
   * check.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(NetworkModule instance, Gson gson) {
    return instance.provideGsonConverterFactory(gson);
  }
}
