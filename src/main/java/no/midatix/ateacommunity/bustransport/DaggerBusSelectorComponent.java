/*
 * Builds the Dagger object graph for the bus and route selector presenters and fills their
 * injected repository fields. The builder takes a required AppComponent, which supplies Retrofit,
 * Context and Gson, and two repository modules, which default to new instances. At construction,
 * initialize chains providers: Retrofit feeds the bus API, then the remote bus source, then
 * BusRepository. Context and Gson feed the local profile source, and Retrofit feeds the profile
 * API and the remote profile source, which together feed UserProfileRepository. Both members
 * injectors draw on these same two repository providers.
 */
package no.midatix.ateacommunity.bustransport;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.bustransport.BusRepository;
import no.midatix.ateacommunity.data.bustransport.BusRepositoryModule;
import no.midatix.ateacommunity.data.bustransport.BusRepositoryModule_ProvideBusApiFactory;
import no.midatix.ateacommunity.data.bustransport.BusRepository_Factory;
import no.midatix.ateacommunity.data.bustransport.datasource.RemoteDataSource;
import no.midatix.ateacommunity.data.bustransport.datasource.RemoteDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerBusSelectorComponent implements BusSelectorComponent {
  private Provider<BusRepositoryModule.BusApi> provideBusApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<BusRepository> busRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private MembersInjector<BusSelectorPresenter> busSelectorPresenterMembersInjector;

  private MembersInjector<RouteSelectorPresenter> routeSelectorPresenterMembersInjector;

  private DaggerBusSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it is given, so a provider must be assigned before any later factory takes it, or that factory
   * would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          // The AppComponent is copied when the factory is made, and get() asks it anew on every
          // call.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from AppComponent fails here with a NullPointerException carrying
            // this message, rather than later inside the bus or profile API factories.
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.busRepositoryModule is never null here, since build() fills in a default before the
    // constructor runs.
    this.provideBusApiProvider =
        BusRepositoryModule_ProvideBusApiFactory.create(
            builder.busRepositoryModule, provideRetrofitProvider);

    this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideBusApiProvider);

    this.busRepositoryProvider = BusRepository_Factory.create(remoteDataSourceProvider);

    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

    // The profile API shares provideRetrofitProvider with the bus API, so both resolve Retrofit
    // through the same AppComponent.
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    // Both injectors receive the same provider objects, so BusSelectorPresenter and
    // RouteSelectorPresenter resolve their repositories the same way.
    this.busSelectorPresenterMembersInjector =
        BusSelectorPresenter_MembersInjector.create(
            busRepositoryProvider, userProfileRepositoryProvider);

    this.routeSelectorPresenterMembersInjector =
        RouteSelectorPresenter_MembersInjector.create(
            busRepositoryProvider, userProfileRepositoryProvider);
  }

  /**
   * Sets the busRepository and userProfileRepository fields of the given presenter;
   * BusSelectorPresenter calls this from its constructor.
   */
  @Override
  public void inject(BusSelectorPresenter presenter) {
    busSelectorPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RouteSelectorPresenter presenter) {
    routeSelectorPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Collects the inputs for one component; each setter returns the builder for chaining, and a
   * later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private BusRepositoryModule busRepositoryModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unset modules are replaced with new instances, but AppComponent has no default:
     * builder().build() with no appComponent call throws IllegalStateException.
     */
    public BusSelectorComponent build() {
      if (busRepositoryModule == null) {
        this.busRepositoryModule = new BusRepositoryModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusSelectorComponent(this);
    }

    /**
     * The setters reject null with a NullPointerException at once, so the null checks in build()
     * only catch fields that were never set.
     */
    public Builder busRepositoryModule(BusRepositoryModule busRepositoryModule) {
      this.busRepositoryModule = Preconditions.checkNotNull(busRepositoryModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
