/*
 * Supplies the EventApi for injection by passing a Retrofit instance from the provider into
 * EventRepositoryModule.provideEventApi.
 */
package no.midatix.ateacommunity.data.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventRepositoryModule_ProvideEventApiFactory implements Factory<EventRepositoryModule.EventApi> {
  private final EventRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public EventRepositoryModule_ProvideEventApiFactory(EventRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventRepositoryModule.EventApi get() {  
    // Calls provideEventApi afresh on each get and throws NullPointerException with the given
    // message if it returns null, so callers never receive a null EventApi.
    return Preconditions.checkNotNull(
        module.provideEventApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the provider in a new factory.
   */
  public static Factory<EventRepositoryModule.EventApi> create(EventRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    return new EventRepositoryModule_ProvideEventApiFactory(module, retrofitProvider);
  }
}
