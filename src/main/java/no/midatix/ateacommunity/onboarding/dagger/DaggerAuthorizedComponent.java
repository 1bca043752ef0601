/*
 * Assembles the object graph that fills a PasswordPresenter with user profile, event and
 * notification repositories and an analytics helper. A Builder collects module instances. It
 * requires an AppModule and creates the rest with no-argument constructors. The private
 * constructor then runs initialize once to wire a Provider for every dependency. Those providers
 * form a chain: Context and Gson feed local data sources and an authenticated OkHttp client, that
 * client feeds one Retrofit provider, and each repository's API provider reads from it. inject
 * only hands the PasswordPresenter to a members injector built from the four top-level providers.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.analytics.Analytics_Factory;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.dagger.AppModule_ProvideAuthorizationInterceptorFactory;
import no.midatix.ateacommunity.common.dagger.AppModule_ProvideContextFactory;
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
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager_Factory;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.event.EventRepositoryModule_ProvideEventApiFactory;
import no.midatix.ateacommunity.data.event.EventRepository_Factory;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource_Factory;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource_Factory;
import no.midatix.ateacommunity.data.notification.NotificationRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule_ProvideNotificationApiFactory;
import no.midatix.ateacommunity.data.notification.NotificationRepository_Factory;
import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource_Factory;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;
import no.midatix.ateacommunity.onboarding.password.PasswordPresenter;
import no.midatix.ateacommunity.onboarding.password.PasswordPresenter_MembersInjector;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements AuthorizedComponent. Every provider field is assigned once, inside initialize during
 * construction, and is never reassigned, so an instance is ready to inject as soon as
 * Builder.build returns.
 */
public final class DaggerAuthorizedComponent implements AuthorizedComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<Executor> provideSingleThreadExecutorProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

  /**
   * Client behind every API in this component. It combines the header interceptor, the cache and
   * the authorization interceptor, so calls made through these APIs go through all three.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  /**
   * Single Retrofit provider read by the user profile, event and notification API providers. All
   * three are therefore built from the same executor, client and converter providers.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<RealmConfiguration> provideGlobalConfigProvider;

  private Provider<LocalEventDataSource> localEventDataSourceProvider;

  private Provider<EventRepositoryModule.EventApi> provideEventApiProvider;

  private Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<LocalNotificationDataSource> localNotificationDataSourceProvider;

  private Provider<NotificationRepositoryModule.NotificationApi> provideNotificationApiProvider;

  private Provider<RemoteNotificationDataSource> remoteNotificationDataSourceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Built last in initialize because it needs the three repository providers and the analytics
   * provider; inject delegates to it.
   */
  private MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;

  /**
   * Private, so construction only happens through Builder.build, which has already filled or
   * rejected every module reference before initialize reads them.
   */
  private DaggerAuthorizedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. Each create call receives the current value of the fields
   * it is given, so a provider must be assigned before any line that passes it. For example,
   * moving the provideRetrofitProvider assignment below provideUserProfileApiProvider would pass
   * null to the user profile API factory.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(builder.networkModule);
    // Local profile storage depends only on Context and Gson, so it can be wired before any
    // network piece.
    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideSingleThreadExecutorProvider =
        NetworkModule_ProvideSingleThreadExecutorFactory.create(builder.networkModule);
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideContextProvider);
    this.provideCacheProvider =
        NetworkModule_ProvideCacheFactory.create(builder.networkModule, provideContextProvider);
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
    // The authorization interceptor takes the AuthenticationManager provider, which is why that
    // provider is assigned just above. It also uses the app module, Context and Gson.
    this.provideAuthorizationInterceptorProvider =
        AppModule_ProvideAuthorizationInterceptorFactory.create(
            builder.appModule, provideContextProvider, provideGsonProvider, authenticationManagerProvider);
    // Needs the header interceptor, cache and authorization interceptor providers, so all three
    // must already be assigned at this point.
    this.provideOkHttpClientProvider =
        AuthorizedNetworkModule_ProvideOkHttpClientFactory.create(
            builder.authorizedNetworkModule,
            headerInterceptorProvider,
            provideCacheProvider,
            provideAuthorizationInterceptorProvider);
    this.provideGsonConverterFactoryProvider =
        NetworkModule_ProvideGsonConverterFactoryFactory.create(
            builder.networkModule, provideGsonProvider);
    // Retrofit is built from the single-thread executor, the authorized OkHttp client and the Gson
    // converter. Every API provider below depends on this field.
    this.provideRetrofitProvider =
        NetworkModule_ProvideRetrofitFactory.create(
            builder.networkModule,
            provideSingleThreadExecutorProvider,
            provideOkHttpClientProvider,
            provideGsonConverterFactoryProvider);
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);
    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);
    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);
    // The Realm configuration comes from the Realm module and Context. In this component it is
    // read only by the local event data source.
    this.provideGlobalConfigProvider =
        RealmModule_ProvideGlobalConfigFactory.create(builder.realmModule, provideContextProvider);
    // Passes Dagger's no-op members injector, so this component fills nothing in the created
    // LocalEventDataSource beyond what its factory receives through the Realm configuration
    // provider.
    this.localEventDataSourceProvider =
        LocalEventDataSource_Factory.create(
            MembersInjectors.<LocalEventDataSource>noOp(), provideGlobalConfigProvider);
    this.provideEventApiProvider =
        EventRepositoryModule_ProvideEventApiFactory.create(
            builder.eventRepositoryModule, provideRetrofitProvider);
    this.remoteEventDataSourceProvider =
        RemoteEventDataSource_Factory.create(provideEventApiProvider);
    this.eventRepositoryProvider =
        EventRepository_Factory.create(localEventDataSourceProvider, remoteEventDataSourceProvider);
    // Unlike the other local sources, notification storage takes only Context, with neither Gson
    // nor a Realm configuration.
    this.localNotificationDataSourceProvider =
        LocalNotificationDataSource_Factory.create(provideContextProvider);
    this.provideNotificationApiProvider =
        NotificationRepositoryModule_ProvideNotificationApiFactory.create(
            builder.notificationRepositoryModule, provideRetrofitProvider);
    this.remoteNotificationDataSourceProvider =
        RemoteNotificationDataSource_Factory.create(provideNotificationApiProvider);
    this.notificationRepositoryProvider =
        NotificationRepository_Factory.create(
            localNotificationDataSourceProvider, remoteNotificationDataSourceProvider);
    // Analytics needs only Context, and in this component only the presenter's members injector
    // reads it.
    this.analyticsProvider = Analytics_Factory.create(provideContextProvider);
    // Holds providers rather than built objects, so the repositories and analytics are obtained
    // from them when injectMembers runs, not while the graph is wired.
    this.passwordPresenterMembersInjector =
        PasswordPresenter_MembersInjector.create(
            userProfileRepositoryProvider,
            eventRepositoryProvider,
            notificationRepositoryProvider,
            analyticsProvider);
  }

  /**
   * Fills the presenter's injectable members. This class keeps no cache of its own, so what each
   * call receives depends only on the providers behind the injector.
   */
  @Override
  public void inject(PasswordPresenter passwordPresenter) {
    passwordPresenterMembersInjector.injectMembers(passwordPresenter);
  }

  /**
   * Collects module instances before construction. Setters may be called in any order and more
   * than once; the last non-null value wins.
   */
  public static final class Builder {
    private UserProfileRepositoryModule userProfileRepositoryModule;

    private NetworkModule networkModule;

    private AppModule appModule;

    private RealmModule realmModule;

    private EventRepositoryModule eventRepositoryModule;

    private NotificationRepositoryModule notificationRepositoryModule;

    private AuthorizedNetworkModule authorizedNetworkModule;

    private Builder() {}

    /**
     * AppModule is the only required module, since the Context provider reads from it. If it is
     * unset, build fails at once with an IllegalStateException naming AppModule's canonical class
     * name. Every other module still unset at this point is replaced by a fresh no-argument
     * instance.
     */
    public AuthorizedComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (authorizedNetworkModule == null) {
        this.authorizedNetworkModule = new AuthorizedNetworkModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (eventRepositoryModule == null) {
        this.eventRepositoryModule = new EventRepositoryModule();
      }
      if (notificationRepositoryModule == null) {
        this.notificationRepositoryModule = new NotificationRepositoryModule();
      }
      // Passes this builder itself. initialize reads the module fields directly, so the defaults
      // above must be filled in first.
      return new DaggerAuthorizedComponent(this);
    }

    public Builder notificationRepositoryModule(
        NotificationRepositoryModule notificationRepositoryModule) {
      // checkNotNull rejects null immediately, so a null module never reaches build and cannot
      // silently fall back to a default.
      this.notificationRepositoryModule = Preconditions.checkNotNull(notificationRepositoryModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder eventRepositoryModule(EventRepositoryModule eventRepositoryModule) {
      this.eventRepositoryModule = Preconditions.checkNotNull(eventRepositoryModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Setting this is the only way to satisfy the required-module check in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder authorizedNetworkModule(
        AuthorizedNetworkModule authorizedNetworkModule) {
      // Lets a caller supply its own module for the authorized OkHttp client instead of the
      // default created in build.
      this.authorizedNetworkModule = Preconditions.checkNotNull(authorizedNetworkModule);
      return this;
    }
  }
}
