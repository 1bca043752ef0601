/*
 * Assembles the onboarding object graph. A single presenter provider feeds the members injectors
 * for OnBoardingItemFragment and LoginFragment. That presenter is built from a view supplied by
 * OnBoardingModule, a login repository, a user profile repository and analytics. The Builder
 * requires both OnBoardingModule and AppModule and defaults the network, unauthorized network,
 * login and user profile modules. initialize wires the providers once, in dependency order.
 * Context and Gson feed authentication and local profile storage, while an OkHttp client carrying
 * only the header interceptor feeds the Retrofit provider used by the login and user profile APIs.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.analytics.Analytics_Factory;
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
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule_ProvideLoginApiFactory;
import no.midatix.ateacommunity.data.auth.LoginRepository_Factory;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager_Factory;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;
import no.midatix.ateacommunity.onboarding.OnBoardingContract;
import no.midatix.ateacommunity.onboarding.OnBoardingItemFragment;
import no.midatix.ateacommunity.onboarding.OnBoardingItemFragment_MembersInjector;
import no.midatix.ateacommunity.onboarding.OnBoardingPresenter;
import no.midatix.ateacommunity.onboarding.OnBoardingPresenter_Factory;
import no.midatix.ateacommunity.onboarding.login.LoginFragment;
import no.midatix.ateacommunity.onboarding.login.LoginFragment_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements OnBoardingComponent. Every field is assigned once, inside initialize during
 * construction.
 */
public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  /**
   * The presenter's view comes from OnBoardingModule, which is why build cannot default that
   * module and instead requires it.
   */
  private Provider<OnBoardingContract.View> provideOnBoardingViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<Executor> provideSingleThreadExecutorProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Client for this component. It comes from the unauthorized network module and is given only the
   * header interceptor, with no cache or authorization interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

  private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Shared by both fragment members injectors, so both fragments get their presenter from this one
   * provider.
   */
  private Provider<OnBoardingPresenter> onBoardingPresenterProvider;

  private MembersInjector<OnBoardingItemFragment> onBoardingItemFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerOnBoardingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the field values it is passed at the moment of the call, so a provider
   * must be assigned before its first use. localUserProfileDataSourceProvider is declared early
   * but assigned later. That is allowed because only userProfileRepositoryProvider reads it, and
   * that assignment comes after it.
   */
  private void initialize(final Builder builder) {
    this.provideOnBoardingViewProvider =
        OnBoardingModule_ProvideOnBoardingViewFactory.create(builder.onBoardingModule);
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(builder.networkModule);
    // Wired early because the login repository below pairs it with the remote login data source.
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideSingleThreadExecutorProvider =
        NetworkModule_ProvideSingleThreadExecutorFactory.create(builder.networkModule);
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideContextProvider);
    // Only the header interceptor is passed, so requests built on this client carry no
    // authorization interceptor.
    this.provideOkHttpClientProvider =
        UnAuthorizedNetworkModule_ProvideOkHttpClientFactory.create(
            builder.unAuthorizedNetworkModule, headerInterceptorProvider);
    this.provideGsonConverterFactoryProvider =
        NetworkModule_ProvideGsonConverterFactoryFactory.create(
            builder.networkModule, provideGsonProvider);
    this.provideRetrofitProvider =
        NetworkModule_ProvideRetrofitFactory.create(
            builder.networkModule,
            provideSingleThreadExecutorProvider,
            provideOkHttpClientProvider,
            provideGsonConverterFactoryProvider);
    this.provideLoginApiProvider =
        LoginRepositoryModule_ProvideLoginApiFactory.create(
            builder.loginRepositoryModule, provideRetrofitProvider);
    // Unlike the remote profile source, the remote login source takes Context as well as its API.
    this.remoteLoginDataSourceProvider =
        RemoteLoginDataSource_Factory.create(provideLoginApiProvider, provideContextProvider);
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);
    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);
    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);
    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);
    this.analyticsProvider = Analytics_Factory.create(provideContextProvider);
    // The presenter needs the view, the login and profile repositories, and analytics, so it comes
    // after all four of those providers.
    this.onBoardingPresenterProvider =
        OnBoardingPresenter_Factory.create(
            provideOnBoardingViewProvider,
            loginRepositoryProvider,
            userProfileRepositoryProvider,
            analyticsProvider);
    this.onBoardingItemFragmentMembersInjector =
        OnBoardingItemFragment_MembersInjector.create(onBoardingPresenterProvider);
    // Uses the same presenter provider as the item fragment. Nothing in this class caches the
    // presenter, so whether the two fragments share one instance depends on that provider.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(onBoardingPresenterProvider);
  }

  /**
   * Each inject overload is chosen by the argument's static type and uses its own members
   * injector.
   */
  @Override
  public void inject(OnBoardingItemFragment target) {
    onBoardingItemFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginFragment target) {
    loginFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private OnBoardingModule onBoardingModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private LoginRepositoryModule loginRepositoryModule;

    private NetworkModule networkModule;

    private AppModule appModule;

    private UnAuthorizedNetworkModule unAuthorizedNetworkModule;

    private Builder() {}

    /**
     * Two modules are mandatory: OnBoardingModule, which supplies the view, and AppModule, which
     * supplies Context. A missing one raises IllegalStateException with its class name. They are
     * checked in that order, so with neither set the message names OnBoardingModule.
     */
    public OnBoardingComponent build() {
      if (onBoardingModule == null) {
        throw new IllegalStateException(OnBoardingModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (unAuthorizedNetworkModule == null) {
        this.unAuthorizedNetworkModule = new UnAuthorizedNetworkModule();
      }
      if (loginRepositoryModule == null) {
        this.loginRepositoryModule = new LoginRepositoryModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      // The remaining modules were defaulted just above, and initialize reads them straight from
      // this builder.
      return new DaggerOnBoardingComponent(this);
    }

    public Builder onBoardingModule(OnBoardingModule onBoardingModule) {
      // checkNotNull fails at once on null, so a null view module is rejected here rather than
      // reaching the required-module check in build.
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
      this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder unAuthorizedNetworkModule(
        UnAuthorizedNetworkModule unAuthorizedNetworkModule) {
      // Replaces the default created in build. This module supplies the header-only OkHttp client
      // wired in initialize.
      this.unAuthorizedNetworkModule = Preconditions.checkNotNull(unAuthorizedNetworkModule);
      return this;
    }
  }
}
