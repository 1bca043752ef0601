/*
 * Wires RefreshTokenService with a LoginRepository and a NotificationRepository, which are built
 * from providers over an AppComponent and two repository modules. The Builder requires the
 * AppComponent and makes default modules when none are given; build then passes itself to the
 * constructor, which runs initialize once. initialize creates each provider in dependency order.
 * Context, Gson and Retrofit come from the AppComponent, and each later factory receives the
 * providers it needs. inject then fills the service's fields through the members injector. No
 * provider here is wrapped for reuse, so each get asks its factory again.
 */
package no.midatix.ateacommunity.notification;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import no.midatix.ateacommunity.data.notification.NotificationRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule_ProvideNotificationApiFactory;
import no.midatix.ateacommunity.data.notification.NotificationRepository_Factory;
import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource_Factory;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerRefreshTokenComponent implements RefreshTokenComponent {
  /**
   * Asks the AppComponent for its Context on every get.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

  private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<LocalNotificationDataSource> localNotificationDataSourceProvider;

  private Provider<NotificationRepositoryModule.NotificationApi> provideNotificationApiProvider;

  private Provider<RemoteNotificationDataSource> remoteNotificationDataSourceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private MembersInjector<RefreshTokenService> refreshTokenServiceMembersInjector;

  private DaggerRefreshTokenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field, so the providers no
    // longer depend on the builder after initialize.
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null Context from the AppComponent throws here with this message instead of
            // reaching a consumer.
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
    // AuthenticationManager needs the context and Gson providers, so both must already be
    // assigned. Every assignment in initialize follows this order.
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
    // The login API comes from the LoginRepositoryModule, using the Retrofit provider from the
    // AppComponent.
    this.provideLoginApiProvider =
        LoginRepositoryModule_ProvideLoginApiFactory.create(
            builder.loginRepositoryModule, provideRetrofitProvider);
    this.remoteLoginDataSourceProvider =
        RemoteLoginDataSource_Factory.create(provideLoginApiProvider, provideContextProvider);
    // LoginRepository combines the authentication manager and the remote login data source.
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);
    // The notification side begins with a local data source built only from the Context.
    this.localNotificationDataSourceProvider =
        LocalNotificationDataSource_Factory.create(provideContextProvider);
    // The notification API uses the same Retrofit provider as the login API.
    this.provideNotificationApiProvider =
        NotificationRepositoryModule_ProvideNotificationApiFactory.create(
            builder.notificationRepositoryModule, provideRetrofitProvider);
    this.remoteNotificationDataSourceProvider =
        RemoteNotificationDataSource_Factory.create(provideNotificationApiProvider);
    // NotificationRepository takes the local and the remote notification data sources, in that
    // order.
    this.notificationRepositoryProvider =
        NotificationRepository_Factory.create(
            localNotificationDataSourceProvider, remoteNotificationDataSourceProvider);
    // Only these two repositories are handed to the service's members injector.
    this.refreshTokenServiceMembersInjector =
        RefreshTokenService_MembersInjector.create(
            loginRepositoryProvider, notificationRepositoryProvider);
  }

  @Override
  public void inject(RefreshTokenService refreshTokenService) {
    // Fills the injected members of a service that was created elsewhere.
    refreshTokenServiceMembersInjector.injectMembers(refreshTokenService);
  }

  public static final class Builder {
    private LoginRepositoryModule loginRepositoryModule;

    private NotificationRepositoryModule notificationRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by new instances, but a missing AppComponent stops the build
     * with IllegalStateException naming that class.
     */
    public RefreshTokenComponent build() {
      if (loginRepositoryModule == null) {
        this.loginRepositoryModule = new LoginRepositoryModule();
      }
      if (notificationRepositoryModule == null) {
        this.notificationRepositoryModule = new NotificationRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefreshTokenComponent(this);
    }

    public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
      // A null module is rejected here at once, not later at build.
      this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
      return this;
    }

    public Builder notificationRepositoryModule(NotificationRepositoryModule notificationRepositoryModule) {
      this.notificationRepositoryModule = Preconditions.checkNotNull(notificationRepositoryModule);
      return this;
    }

    /**
     * The AppComponent is the one dependency that build cannot make for itself.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
