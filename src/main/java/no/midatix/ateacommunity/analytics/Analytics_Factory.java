/*
 * Dagger factory for Analytics. Every call to get() builds a new Analytics from whatever Context
 * the provider returns at that moment, and it caches nothing itself.
 */
package no.midatix.ateacommunity.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public Analytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return new Analytics(contextProvider.get());
  }

  public static Factory<Analytics> create(Provider<Context> contextProvider) {
    return new Analytics_Factory(contextProvider);
  }
}
