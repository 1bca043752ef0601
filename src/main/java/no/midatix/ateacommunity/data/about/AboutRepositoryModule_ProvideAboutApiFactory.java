/*
 * Builds the About API for injection by handing the Retrofit instance from its provider to the
 * module's provide method.
 */
package no.midatix.ateacommunity.data.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.about.AboutRepositoryModule.AboutApi;

import retrofit2.Retrofit;

public final class AboutRepositoryModule_ProvideAboutApiFactory implements Factory<AboutApi> {
  private final AboutRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AboutRepositoryModule_ProvideAboutApiFactory(
      AboutRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutApi get() {
    // Retrofit is fetched from its provider on each get call. A null result from the module throws
    // with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideAboutApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory typed as its
   * interface.
   */
  public static Factory<AboutApi> create(
      AboutRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AboutRepositoryModule_ProvideAboutApiFactory(module, retrofitProvider);
  }
}
