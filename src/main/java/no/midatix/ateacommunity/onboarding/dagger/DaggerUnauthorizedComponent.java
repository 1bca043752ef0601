/*
 * Builds LoginRepository instances by wiring providers from the app, network, unauthorized-network
 * and login-repository modules. The Builder collects module instances, and build() fills in
 * defaults and hands itself to the private constructor. That constructor runs initialize() once,
 * which creates every provider field from its generated factory. provideLoginRepository() then
 * reads the context, Gson and login-API providers to assemble the repository with its
 * authentication manager and remote data source. The same Gson provider feeds both
 * AuthenticationManager and the Retrofit converter.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.dagger.AppModule_ProvideContextFactory;
import no.midatix.ateacommunity.common.network.HeaderInterceptor;
import no.midatix.ateacommunity.common.network.HeaderInterceptor_Factory;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideGsonConverterFactoryFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideGsonFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideRetrofitFactory;
import no.midatix.ateacommunity.common.network.NetworkModule_ProvideSingleThreadExecutorFactory;
import no.midatix.ateacommunity.common.network.UnAuthorizedNetworkModule;
import no.midatix.ateacommunity.common.network.UnAuthorizedNetworkModule_ProvideOkHttpClientFactory;
import no.midatix.ateacommunity.common.storage.RealmModule;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule_ProvideLoginApiFactory;
import no.midatix.ateacommunity.data.auth.LoginRepository_Factory;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager_Factory;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource_Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerUnauthorizedComponent implements UnauthorizedComponent {
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Executor> provideSingleThreadExecutorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Private so that only Builder.build() creates the component, after every module other than
   * AppModule has a default.
   */
  private DaggerUnauthorizedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory's create() receives the field values as
   * they stand at that moment, so a provider must be assigned before any later one that takes it;
   * moving a line above its dependency would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideGsonProvider =
        NetworkModule_ProvideGsonFactory.create(builder.networkModule);
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideSingleThreadExecutorProvider =
        NetworkModule_ProvideSingleThreadExecutorFactory.create(builder.networkModule);
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideContextProvider);
    this.provideOkHttpClientProvider =
        UnAuthorizedNetworkModule_ProvideOkHttpClientFactory.create(
            builder.unAuthorizedNetworkModule, headerInterceptorProvider);
    this.provideGsonConverterFactoryProvider =
        NetworkModule_ProvideGsonConverterFactoryFactory.create(
            builder.networkModule, provideGsonProvider);
    // Retrofit combines the single-thread executor, the OkHttpClient that carries the header
    // interceptor, and the Gson converter built from the shared Gson provider.
    this.provideRetrofitProvider =
        NetworkModule_ProvideRetrofitFactory.create(
            builder.networkModule,
            provideSingleThreadExecutorProvider,
            provideOkHttpClientProvider,
            provideGsonConverterFactoryProvider);
    // The login API is derived from that Retrofit provider, so it inherits the unauthorized
    // OkHttpClient and the single-thread executor.
    this.provideLoginApiProvider =
        LoginRepositoryModule_ProvideLoginApiFactory.create(
            builder.loginRepositoryModule, provideRetrofitProvider);
    this.remoteLoginDataSourceProvider =
        RemoteLoginDataSource_Factory.create(provideLoginApiProvider, provideContextProvider);
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);
  }

  /**
   * Constructs the repository and both of its collaborators directly with new. It calls get() on
   * the context provider twice, once for the authentication manager and once for the remote data
   * source, and the login API comes through the Retrofit chain set up in initialize().
   */
  @Override
  public LoginRepository provideLoginRepository() {
    return new LoginRepository(
        new AuthenticationManager(provideContextProvider.get(), provideGsonProvider.get()),
        new RemoteLoginDataSource(provideLoginApiProvider.get(), provideContextProvider.get()));
  }

  /**
   * Holds module instances until build(). Each setter rejects null through
   * Preconditions.checkNotNull and returns the builder, so calls can be chained.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private UnAuthorizedNetworkModule unAuthorizedNetworkModule;

    private LoginRepositoryModule loginRepositoryModule;

    private Builder() {
    }

    public UnauthorizedComponent build() {
      // AppModule has no fallback and must be supplied: builder().build() with no appModule(...)
      // call throws IllegalStateException naming AppModule's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      // The other three modules fall back to freshly constructed instances when their setter was
      // never called.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (unAuthorizedNetworkModule == null) {
        this.unAuthorizedNetworkModule = new UnAuthorizedNetworkModule();
      }
      if (loginRepositoryModule == null) {
        this.loginRepositoryModule = new LoginRepositoryModule();
      }
      return new DaggerUnauthorizedComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder realmModule(RealmModule realmModule) {
      Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder unAuthorizedNetworkModule(
        UnAuthorizedNetworkModule unAuthorizedNetworkModule) {
      this.unAuthorizedNetworkModule = Preconditions.checkNotNull(unAuthorizedNetworkModule);
      return this;
    }

    public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
      this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
      return this;
    }
  }
}
