/*
 * Builds the login API for injection by handing the Retrofit instance from its provider to the
 * module's provide method.
 */
package no.midatix.ateacommunity.data.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.LoginRepositoryModule.LoginApi;

import retrofit2.Retrofit;

public final class LoginRepositoryModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginRepositoryModule_ProvideLoginApiFactory(
      LoginRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    // Retrofit is fetched from its provider on each get call. A null result from the module throws
    // with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory typed as its
   * interface.
   */
  public static Factory<LoginApi> create(
      LoginRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginRepositoryModule_ProvideLoginApiFactory(module, retrofitProvider);
  }
}
