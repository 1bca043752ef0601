/*
 * Dagger implementation of AppComponent. It wires module factories into a graph of Providers once,
 * at construction, and each getter then pulls from the matching provider. Construction goes
 * through Builder, which requires an AppModule and default-constructs the other three modules when
 * they are absent. The providers are linked in dependency order: the Retrofit provider reaches
 * through the OkHttp client, the interceptors, the cache, the authentication manager and Gson down
 * to the Context. One get() on it therefore resolves that whole chain.
 */
package no.midatix.ateacommunity.common.dagger;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.analytics.Analytics_Factory;
import no.midatix.ateacommunity.common.network.AuthorizationInterceptor;
import no.midatix.ateacommunity.common.network.AuthorizedNetworkModule;
import no.midatix.ateacommunity.common.network.AuthorizedNetworkModule_ProvideOkHttpClientFactory;
import no.midatix.ateacommunity.common.network.HeaderInterceptor;
import no.midatix.ateacommunity.common.network.HeaderInterceptor_Factory;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideCacheFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideGsonConverterFactoryFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideGsonFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideRetrofitFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideSingleThreadExecutorFactory;
import no.midatix.ateacommunity.common.storage.RealmModule;
import no.midatix.ateacommunity.common.storage.RealmModule_ProvideGlobalConfigFactory;
import no.midatix.ateacommunity.common.storage.RealmModule_ProvidePerEventConfigFactory;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once in initialize() and read by the getters or by later providers in
   * the chain.
   */
  private Provider<Executor> provideSingleThreadExecutorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RealmConfiguration> provideGlobalConfigProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<RealmConfiguration> providePerEventConfigProvider;

  private Provider<Handler> provideMainHandlerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Private; instances come only from Builder.build(), which has already filled every module
   * field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each factory receives providers assigned on earlier lines. A
   * provider referenced before its line would be passed as null; for example,
   * provideContextProvider must precede the header interceptor, cache and authentication manager
   * providers that take it.
   */
  private void initialize(final Builder builder) {
    this.provideSingleThreadExecutorProvider =
        NetworkModule_ProvideSingleThreadExecutorFactory.create(builder.networkModule);
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideContextProvider);
    this.provideCacheProvider =
        NetworkModule_ProvideCacheFactory.create(builder.networkModule, provideContextProvider);
    this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(builder.networkModule);
    // Needs both Context and Gson, so it follows provideGsonProvider; the authorization
    // interceptor provider below depends on it.
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideAuthorizationInterceptorProvider =
        AppModule_ProvideAuthorizationInterceptorFactory.create(
            builder.appModule,
            provideContextProvider,
            provideGsonProvider,
            authenticationManagerProvider);
    // The HTTP client combines the header interceptor, the disk cache and the authorization
    // interceptor, so building it pulls in the whole authentication chain.
    this.provideOkHttpClientProvider =
        AuthorizedNetworkModule_ProvideOkHttpClientFactory.create(
            builder.authorizedNetworkModule,
            headerInterceptorProvider,
            provideCacheProvider,
            provideAuthorizationInterceptorProvider);
    this.provideGsonConverterFactoryProvider =
        NetworkModule_ProvideGsonConverterFactoryFactory.create(
            builder.networkModule, provideGsonProvider);
    // Retrofit is assembled from the single-thread executor, the authorized client and the Gson
    // converter factory, which makes it the top of the network graph.
    this.provideRetrofitProvider =
        NetworkModule_ProvideRetrofitFactory.create(
            builder.networkModule,
            provideSingleThreadExecutorProvider,
            provideOkHttpClientProvider,
            provideGsonConverterFactoryProvider);
    this.provideGlobalConfigProvider =
        RealmModule_ProvideGlobalConfigFactory.create(builder.realmModule, provideContextProvider);
    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);
    // Unlike the global configuration, the per-event one also depends on the local user profile
    // data source, which is built from Context and Gson.
    this.providePerEventConfigProvider =
        RealmModule_ProvidePerEventConfigFactory.create(
            builder.realmModule, provideContextProvider, localUserProfileDataSourceProvider);
    this.provideMainHandlerProvider = AppModule_ProvideMainHandlerFactory.create(builder.appModule);
    this.analyticsProvider = Analytics_Factory.create(provideContextProvider);
  }

  @Override
  public Retrofit provideRetrofit() {
    // Each call goes through the provider chain; whether a new instance results depends on the
    // module factories.
    return provideRetrofitProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public RealmConfiguration provideGlobalConfig() {
    return provideGlobalConfigProvider.get();
  }

  @Override
  public RealmConfiguration providePerEventConfig() {
    return providePerEventConfigProvider.get();
  }

  @Override
  public Handler provideMainHandler() {
    return provideMainHandlerProvider.get();
  }

  @Override
  public Analytics provideAnalytics() {
    // Constructs Analytics directly with the resolved Context, so each call returns a new
    // instance.
    return new Analytics(provideContextProvider.get());
  }

  /**
   * Collects module instances before construction. Each setter rejects null through checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private RealmModule realmModule;

    private NetworkModule networkModule;

    private AuthorizedNetworkModule authorizedNetworkModule;

    private Builder() {}

    /**
     * AppModule has no default and its absence throws IllegalStateException. The network,
     * authorized-network and Realm modules fall back to their no-arg constructors, so
     * builder().appModule(m).build() is enough.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (authorizedNetworkModule == null) {
        this.authorizedNetworkModule = new AuthorizedNetworkModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Required module; it supplies the Context, the main Handler and the authorization interceptor
     * bindings.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder authorizedNetworkModule(AuthorizedNetworkModule authorizedNetworkModule) {
      this.authorizedNetworkModule = Preconditions.checkNotNull(authorizedNetworkModule);
      return this;
    }
  }
}
