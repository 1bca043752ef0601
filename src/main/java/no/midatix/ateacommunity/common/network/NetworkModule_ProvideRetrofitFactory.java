/*
 * Builds the Retrofit instance for Dagger from three providers: an Executor, an OkHttpClient and a
 * GsonConverterFactory, which the module's provideRetrofit combines. Nothing is resolved when the
 * factory is constructed. Each dependency is fetched only when get asks for a Retrofit.
 */
package no.midatix.ateacommunity.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Executor> executorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The three dependencies are fetched in argument order on every call. A null from
    // provideRetrofit raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(executorProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<Executor> executorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, executorProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Direct call for callers that already hold all three dependencies. No null check is applied
   * here.
   */
  public static Retrofit proxyProvideRetrofit(NetworkModule instance, Executor executor, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return instance.provideRetrofit(executor, okHttpClient, gsonConverterFactory);
  }
}
