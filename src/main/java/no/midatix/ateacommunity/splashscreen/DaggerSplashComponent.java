/*
 * Builds the object graph for the splash screen and fills the @Inject fields of
 * SplashScreenActivity. Builder collects the three repository modules and a required AppComponent,
 * and build() passes itself to the constructor, whose initialize() wires every Provider in
 * dependency order. Context, Gson, Retrofit and RealmConfiguration come from AppComponent through
 * small adapter factories, and the login, user-profile and event repositories are assembled on top
 * of them. inject() then hands the three repository providers to the activity's members injector.
 */
package no.midatix.ateacommunity.splashscreen;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule_ProvideLoginApiFactory;
import no.midatix.ateacommunity.data.auth.LoginRepository_Factory;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager_Factory;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource_Factory;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.event.EventRepositoryModule_ProvideEventApiFactory;
import no.midatix.ateacommunity.data.event.EventRepository_Factory;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource_Factory;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Provider fields are assigned once in initialize() and read afterwards only through the members
   * injector; their declaration order does not matter, but their assignment order does.
   */
  private Provider<RealmConfiguration> provideGlobalConfigProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

  private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<EventRepositoryModule.EventApi> provideEventApiProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<LocalEventDataSource> localEventDataSourceProvider;

  private Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already filled in defaults
   * and checked that appComponent is set.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts AppComponent.provideContext() to a Provider; the component is copied from the builder
    // when the factory is built, and the method is called again on every get().
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null from the parent component fails here with a NullPointerException instead of
            // reaching a constructor as null.
            return Preconditions.checkNotNull(
                appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The authentication manager takes the Context and Gson providers, so both must already be
    // set.
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);

    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Retrofit-backed API for login is supplied by the module instance held by the builder,
    // which build() defaults to a new LoginRepositoryModule.
    this.provideLoginApiProvider =
        LoginRepositoryModule_ProvideLoginApiFactory.create(
            builder.loginRepositoryModule, provideRetrofitProvider);

    this.remoteLoginDataSourceProvider =
        RemoteLoginDataSource_Factory.create(provideLoginApiProvider, provideContextProvider);

    // The login repository combines the local authentication manager with the remote login source
    // built just above.
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);

    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    // User-profile repository pairs a local source (Context plus Gson) with a remote source that
    // uses the user-profile API.
    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    this.provideGlobalConfigProvider =
        new Factory<RealmConfiguration>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmConfiguration get() {
            return Preconditions.checkNotNull(
                appComponent.provideGlobalConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The local event source gets a no-op MembersInjector, cast to the raw type, together with the
    // Realm configuration taken from AppComponent.
    this.localEventDataSourceProvider =
        LocalEventDataSource_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideGlobalConfigProvider);

    this.provideEventApiProvider =
        EventRepositoryModule_ProvideEventApiFactory.create(
            builder.eventRepositoryModule, provideRetrofitProvider);

    this.remoteEventDataSourceProvider = RemoteEventDataSource_Factory.create(provideEventApiProvider);

    // The event repository follows the same local-plus-remote pattern as the user-profile
    // repository.
    this.eventRepositoryProvider =
        EventRepository_Factory.create(localEventDataSourceProvider, remoteEventDataSourceProvider);

    // Only these three repositories reach the activity; the other providers exist to build them.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(
            loginRepositoryProvider, userProfileRepositoryProvider, eventRepositoryProvider);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  /**
   * Fluent builder; each setter returns this so calls can be chained, and build() may be called
   * after any subset of them.
   */
  public static final class Builder {
    private LoginRepositoryModule loginRepositoryModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private EventRepositoryModule eventRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The three modules fall back to fresh default instances when not set, but AppComponent has no
     * default: omitting it throws IllegalStateException naming AppComponent.
     */
    public SplashComponent build() {
      if (loginRepositoryModule == null) {
        this.loginRepositoryModule = new LoginRepositoryModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (eventRepositoryModule == null) {
        this.eventRepositoryModule = new EventRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
      // Explicitly passing null is rejected at once with a NullPointerException rather than being
      // treated as "use the default".
      this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
