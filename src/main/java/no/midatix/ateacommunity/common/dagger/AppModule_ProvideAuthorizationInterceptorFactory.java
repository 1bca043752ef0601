/*
 * Dagger factory that produces an AuthorizationInterceptor. Its get() resolves a Context, a Gson
 * and an AuthenticationManager from their providers and hands them to
 * AppModule.provideAuthorizationInterceptor. It caches nothing, so each get() call asks the module
 * again and resolves each dependency anew.
 */
package no.midatix.ateacommunity.common.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.network.AuthorizationInterceptor;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;

public final class AppModule_ProvideAuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AppModule_ProvideAuthorizationInterceptorFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Fails with a NullPointerException carrying this message if the module method returns null,
    // since that binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAuthorizationInterceptor(
            contextProvider.get(), gsonProvider.get(), authenticationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation entry used by the component when wiring its provider graph; it only stores the
   * arguments and resolves nothing yet.
   */
  public static Factory<AuthorizationInterceptor> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AppModule_ProvideAuthorizationInterceptorFactory(
        module, contextProvider, gsonProvider, authenticationManagerProvider);
  }

  /**
   * Calls the module directly with already-resolved arguments and skips the providers entirely.
   */
  public static AuthorizationInterceptor proxyProvideAuthorizationInterceptor(
      AppModule instance,
      Context context,
      Gson gson,
      AuthenticationManager authenticationManager) {
    return instance.provideAuthorizationInterceptor(context, gson, authenticationManager);
  }
}
