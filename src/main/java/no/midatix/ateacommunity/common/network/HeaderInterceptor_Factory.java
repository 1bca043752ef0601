/*
 * Dagger factory for HeaderInterceptor that asks its Context provider for a context and builds a
 * new interceptor on every get.
 */
package no.midatix.ateacommunity.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public HeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Unlike the module factories, this applies no null check and calls the constructor directly.
    return new HeaderInterceptor(contextProvider.get());
  }

  public static Factory<HeaderInterceptor> create(Provider<Context> contextProvider) {
    return new HeaderInterceptor_Factory(contextProvider);
  }
}
