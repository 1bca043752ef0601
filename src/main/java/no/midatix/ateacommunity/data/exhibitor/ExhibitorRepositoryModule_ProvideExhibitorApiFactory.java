/*
 * Dagger factory that obtains the ExhibitorApi by calling the module's provideExhibitorApi with a
 * Retrofit from its provider, and rejects null results.
 */
package no.midatix.ateacommunity.data.exhibitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExhibitorRepositoryModule_ProvideExhibitorApiFactory
    implements Factory<ExhibitorRepositoryModule.ExhibitorApi> {
  private final ExhibitorRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ExhibitorRepositoryModule_ProvideExhibitorApiFactory(
      ExhibitorRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExhibitorRepositoryModule.ExhibitorApi get() {
    // The Retrofit provider is queried and the module method called on every get(); if the module
    // returns null, checkNotNull throws a NullPointerException with the message below instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideExhibitorApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExhibitorRepositoryModule.ExhibitorApi> create(
      ExhibitorRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // Static entry point that binds a specific module instance to the Retrofit provider.
    return new ExhibitorRepositoryModule_ProvideExhibitorApiFactory(module, retrofitProvider);
  }
}
