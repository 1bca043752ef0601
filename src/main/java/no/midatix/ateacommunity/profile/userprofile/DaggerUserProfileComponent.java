/*
 * Wires together the objects needed to create a UserProfilePresenter for the user profile screen.
 * The Builder gathers the modules and the parent AppComponent, and build checks or defaults them
 * before the constructor runs initialize. initialize creates one provider per dependency. Context,
 * Gson, Retrofit and Analytics are pulled from the AppComponent through small factories that
 * refuse null. The profile view, remote APIs, data sources and repositories are built by factories
 * fed with those providers. provideUserProfilePresenter then assembles a presenter from these
 * pieces.
 */
package no.midatix.ateacommunity.profile.userprofile;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.dagger.AppComponent;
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
import no.midatix.ateacommunity.profile.ProfileContract;
import no.midatix.ateacommunity.profile.ProfileModule;
import no.midatix.ateacommunity.profile.ProfileModule_ProvideLeadViewFactory;

import retrofit2.Retrofit;

/**
 * Each provider field is assigned once in initialize and only read afterwards.
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  /**
   * Source of the application Context, shared by the local profile source, the authentication
   * manager, the remote login source and the presenter.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ProfileContract.View> provideLeadViewProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

  private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already validated the builder's
   * fields.
   */
  private DaggerUserProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        new Factory<Context>() {
          // Captures the AppComponent when the factory is created. Each get asks the component
          // again and throws a NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The profile view comes from the ProfileModule supplied to the builder, which is why build
    // refuses to run without one.
    this.provideLeadViewProvider =
        ProfileModule_ProvideLeadViewFactory.create(builder.profileModule);
    this.provideGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideGson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The local profile source needs the Context and Gson providers, so both must already be
    // assigned at this point. The order of assignments in this method follows each dependency.
    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The profile API is created from the shared Retrofit provider by the repository module, which
    // build supplies by default when none was given.
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);
    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);
    // The repository combines the local and remote profile sources.
    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);
    // Login wiring mirrors the profile chain: an authentication manager using Context and Gson, a
    // login API built from Retrofit, and a remote source using that API plus Context.
    this.authenticationManagerProvider =
        AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
    this.provideLoginApiProvider =
        LoginRepositoryModule_ProvideLoginApiFactory.create(
            builder.loginRepositoryModule, provideRetrofitProvider);
    this.remoteLoginDataSourceProvider =
        RemoteLoginDataSource_Factory.create(provideLoginApiProvider, provideContextProvider);
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);
    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Bundles the five presenter dependencies in constructor order: context, view, profile
    // repository, login repository and analytics.
    this.userProfilePresenterProvider =
        UserProfilePresenter_Factory.create(
            provideContextProvider,
            provideLeadViewProvider,
            userProfileRepositoryProvider,
            loginRepositoryProvider,
            provideAnalyticsProvider);
  }

  @Override
  public UserProfilePresenter provideUserProfilePresenter() {
    // Each call constructs a new presenter together with new repositories and data sources built
    // here directly. Only the context, view, Gson, APIs and analytics come from providers.
    return new UserProfilePresenter(
        provideContextProvider.get(),
        provideLeadViewProvider.get(),
        new UserProfileRepository(
            new LocalUserProfileDataSource(provideContextProvider.get(), provideGsonProvider.get()),
            new RemoteUserProfileDataSource(provideUserProfileApiProvider.get())),
        new LoginRepository(
            new AuthenticationManager(provideContextProvider.get(), provideGsonProvider.get()),
            new RemoteLoginDataSource(provideLoginApiProvider.get(), provideContextProvider.get())),
        provideAnalyticsProvider.get());
  }

  /**
   * Collects the inputs for a component. Each setter rejects null and returns the builder for
   * chaining.
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private LoginRepositoryModule loginRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ProfileModule and AppComponent are mandatory and cause an IllegalStateException when
     * missing. The two repository modules fall back to new default instances.
     */
    public UserProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (loginRepositoryModule == null) {
        this.loginRepositoryModule = new LoginRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
      this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
      return this;
    }

    /**
     * The AppComponent supplies context, Gson, Retrofit and analytics to the whole graph.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
