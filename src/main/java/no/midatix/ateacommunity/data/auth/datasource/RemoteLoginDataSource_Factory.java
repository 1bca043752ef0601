/*
 * Dagger factory that creates a new RemoteLoginDataSource on each get(). It takes the LoginApi and
 * Context from their providers at that moment.
 */
package no.midatix.ateacommunity.data.auth.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;

public final class RemoteLoginDataSource_Factory implements Factory<RemoteLoginDataSource> {
  private final Provider<LoginRepositoryModule.LoginApi> apiProvider;

  private final Provider<Context> contextProvider;

  public RemoteLoginDataSource_Factory(
      Provider<LoginRepositoryModule.LoginApi> apiProvider, Provider<Context> contextProvider) {
      this.apiProvider = apiProvider;

      this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLoginDataSource get() {  return new RemoteLoginDataSource(apiProvider.get(), contextProvider.get());  }

  /**
   * Static entry point that wraps the two providers without building anything yet.
   */
  public static Factory<RemoteLoginDataSource> create(Provider<LoginRepositoryModule.LoginApi> apiProvider, Provider<Context> contextProvider) {
    return new RemoteLoginDataSource_Factory(apiProvider, contextProvider);
  }

}
