/*
 * Dagger factory that builds a new AuthenticationManager on every get(). It takes Context and Gson
 * from their providers when get() runs, not when the factory is built.
 */
package no.midatix.ateacommunity.data.auth.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AuthenticationManager_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
      this.contextProvider = contextProvider;

      this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthenticationManager get() {  return new AuthenticationManager(contextProvider.get(), gsonProvider.get());  }

  /**
   * Static entry point that only wraps the two providers. No AuthenticationManager exists until
   * get() is called.
   */
  public static Factory<AuthenticationManager> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AuthenticationManager_Factory(contextProvider, gsonProvider);
  }

}
