/*
 * Dagger factory that builds an OkHttpClient from AuthorizedNetworkModule, pulling the header
 * interceptor, cache and authorization interceptor from their providers on each get.
 */
package no.midatix.ateacommunity.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AuthorizedNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthorizedNetworkModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public AuthorizedNetworkModule_ProvideOkHttpClientFactory(AuthorizedNetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Cache> cacheProvider, Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get resolves all three providers and calls the module again, so with unscoped
    // providers each call yields a new client with its own interceptors.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(headerInterceptorProvider.get(), cacheProvider.get(), authorizationInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when wiring components; it only stores the module and the providers.
   */
  public static Factory<OkHttpClient> create(AuthorizedNetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Cache> cacheProvider, Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new AuthorizedNetworkModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider, cacheProvider, authorizationInterceptorProvider);
  }

  /**
   * Calls the module directly with instances already in hand, skipping the providers and the null
   * check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(AuthorizedNetworkModule instance, HeaderInterceptor headerInterceptor, Cache cache, AuthorizationInterceptor authorizationInterceptor) {
    return instance.provideOkHttpClient(headerInterceptor, cache, authorizationInterceptor);
  }
}
