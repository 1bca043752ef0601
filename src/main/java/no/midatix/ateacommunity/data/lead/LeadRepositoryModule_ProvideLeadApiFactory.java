/*
 * Factory that yields a LeadApi by calling the module's provideLeadApi with the Retrofit instance
 * from its provider; nothing is cached, so each get() builds a new client.
 */
package no.midatix.ateacommunity.data.lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LeadRepositoryModule_ProvideLeadApiFactory implements Factory<LeadRepositoryModule.LeadApi> {
  private final LeadRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LeadRepositoryModule_ProvideLeadApiFactory(
      LeadRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeadRepositoryModule.LeadApi get() {
    // A null from provideLeadApi is turned into a NullPointerException with this message rather
    // than being handed to dependents.
    return Preconditions.checkNotNull(
        module.provideLeadApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeadRepositoryModule.LeadApi> create(
      LeadRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LeadRepositoryModule_ProvideLeadApiFactory(module, retrofitProvider);
  }

}
