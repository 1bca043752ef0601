/*
 * Supplies Dagger with the OkHttpClient from UnAuthorizedNetworkModule. On each get it fetches a
 * HeaderInterceptor from its provider and passes it to provideOkHttpClient. That method builds a
 * new client on every call, so each get here yields a distinct client.
 */
package no.midatix.ateacommunity.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UnAuthorizedNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UnAuthorizedNetworkModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public UnAuthorizedNetworkModule_ProvideOkHttpClientFactory(UnAuthorizedNetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(headerInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(UnAuthorizedNetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new UnAuthorizedNetworkModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider);
  }

  /**
   * Builds a client from an interceptor the caller already has, without the null check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(UnAuthorizedNetworkModule instance, HeaderInterceptor headerInterceptor) {
    return instance.provideOkHttpClient(headerInterceptor);
  }
}
