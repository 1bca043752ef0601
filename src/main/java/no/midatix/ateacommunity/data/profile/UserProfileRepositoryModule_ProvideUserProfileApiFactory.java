/*
 * Adapts the module's provider method to Dagger's Factory interface so the graph can build the
 * profile API on demand. Each get() pulls a Retrofit from the held provider and calls the module
 * afresh, with no caching here.
 */
package no.midatix.ateacommunity.data.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule.UserProfileApi;

import retrofit2.Retrofit;

public final class UserProfileRepositoryModule_ProvideUserProfileApiFactory implements Factory<UserProfileApi> {
  private final UserProfileRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserProfileRepositoryModule_ProvideUserProfileApiFactory(UserProfileRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileApi get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideUserProfileApi(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileApi> create(UserProfileRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserProfileRepositoryModule_ProvideUserProfileApiFactory(module, retrofitProvider);
  }
}
