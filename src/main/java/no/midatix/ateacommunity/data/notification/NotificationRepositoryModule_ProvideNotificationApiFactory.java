/*
 * Supplies NotificationApi to Dagger by delegating to the module's provideNotificationApi. Each
 * get() takes a Retrofit from the provider, calls the module method and rejects a null result.
 * Nothing is cached, so every get() runs retrofit.create again. The static create() pairs a module
 * with a Retrofit provider to build the factory.
 */
package no.midatix.ateacommunity.data.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule.NotificationApi;

import retrofit2.Retrofit;

@SuppressWarnings("NullableProblems")
public final class NotificationRepositoryModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final NotificationRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationRepositoryModule_ProvideNotificationApiFactory(
      NotificationRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    // Because the provides method is not marked @Nullable, a null from the module makes
    // checkNotNull throw a NullPointerException carrying this message instead of letting null
    // reach the object being injected.
    return Preconditions.checkNotNull(
        module.provideNotificationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationApi> create(
      NotificationRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationRepositoryModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }
}
