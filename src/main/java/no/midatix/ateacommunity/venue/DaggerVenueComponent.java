/*
 * Builds the dependency graph for the venue screen and injects a VenuePresenter into
 * VenueFragment. The builder collects the modules and the AppComponent. initialize then chains
 * providers: context, Gson, Retrofit and Realm configuration come from the AppComponent and feed
 * local and remote data sources for user profiles and events. Those data sources feed the two
 * repositories, which, together with the context and the venue view, feed the presenter provider.
 * inject pushes that presenter into a fragment. Instances can be created only through
 * Builder.build, which checks that the required parts are present.
 */
package no.midatix.ateacommunity.venue;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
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

public final class DaggerVenueComponent implements VenueComponent {
  /**
   * Every provider field is assigned once in initialize and never replaced afterwards.
   */
  private Provider<EventRepositoryModule.EventApi> provideEventApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LocalEventDataSource> localEventDataSourceProvider;

  private Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<RealmConfiguration> provideGlobalConfigProvider;

  private Provider<VenueContract.View> provideVenueViewProvider;

  /**
   * Combines the context, the view from VenueModule and both repositories to supply the fragment's
   * presenter.
   */
  private Provider<VenuePresenter> venuePresenterProvider;

  private MembersInjector<VenueFragment> venueFragmentMembersInjector;

  /**
   * The constructor is private, so every instance goes through Builder.build and its checks.
   */
  private DaggerVenueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters, because each factory receives the providers it depends on as
   * arguments; a provider used before it is assigned would be passed in as null.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory copies appComponent when it is created and asks it again on every
    // get; a null result throws NullPointerException with the given message instead of injecting
    // null.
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

    // builder.venueModule is non-null here because build rejects a builder without it.
    this.provideVenueViewProvider = VenueModule_ProvideVenueViewFactory.create(builder.venueModule);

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

    // Depends on the context and Gson providers, which are both assigned above.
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

    // The module is either the one set on the builder or the default instance that build creates.
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    // Local and remote profile sources are combined into one repository provider.
    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    this.provideGlobalConfigProvider =
        new Factory<RealmConfiguration>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmConfiguration get() {
            return Preconditions.checkNotNull(
                appComponent.provideGlobalConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means no fields are injected into the data source after it is
    // constructed; it receives only the Realm configuration.
    this.localEventDataSourceProvider =
        LocalEventDataSource_Factory.create(MembersInjectors.noOp(), provideGlobalConfigProvider);

    this.provideEventApiProvider =
        EventRepositoryModule_ProvideEventApiFactory.create(
            builder.eventRepositoryModule, provideRetrofitProvider);

    this.remoteEventDataSourceProvider = RemoteEventDataSource_Factory.create(provideEventApiProvider);

    // Combines the Realm-backed local source with the Retrofit-backed remote source.
    this.eventRepositoryProvider =
        EventRepository_Factory.create(localEventDataSourceProvider, remoteEventDataSourceProvider);

    this.venuePresenterProvider =
        VenuePresenter_Factory.create(
            provideContextProvider,
            provideVenueViewProvider,
            userProfileRepositoryProvider,
            eventRepositoryProvider);

    // The fragment's injector draws its presenter from the provider built last, so it must be
    // assigned after venuePresenterProvider.
    this.venueFragmentMembersInjector = VenueFragment_MembersInjector.create(venuePresenterProvider);
  }

  /**
   * Fills the fragment's injected members and returns the same instance, so the call can be
   * chained.
   */
  @Override
  public VenueFragment inject(VenueFragment fragment) {
    venueFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Collects the modules and the AppComponent; venueModule and appComponent are required, and the
   * two repository modules are optional.
   */
  public static final class Builder {
    private EventRepositoryModule eventRepositoryModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private VenueModule venueModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order. If both venueModule and appComponent are missing, the
     * VenueModule message is the one thrown. If only the repository modules are missing, default
     * instances are created and the build succeeds.
     */
    public VenueComponent build() {
      if (venueModule == null) {
        throw new IllegalStateException(VenueModule.class.getCanonicalName() + " must be set");
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (eventRepositoryModule == null) {
        this.eventRepositoryModule = new EventRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVenueComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining;
     * calling a setter again replaces the earlier value.
     */
    public Builder eventRepositoryModule(EventRepositoryModule eventRepositoryModule) {
      this.eventRepositoryModule = Preconditions.checkNotNull(eventRepositoryModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder venueModule(VenueModule venueModule) {
      this.venueModule = Preconditions.checkNotNull(venueModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
