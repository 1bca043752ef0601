/*
 * Implements the allergy component by wiring a graph of providers. Retrofit, Context and Gson come
 * from the app component, each checked for null. They feed the ticket and user profile
 * repositories, which, together with the view, feed the presenter injected into the fragment. The
 * Builder must receive an allergy module and an app component; the two repository modules default
 * to new instances. Every provider is assigned once in initialize, in dependency order.
 */
package no.midatix.ateacommunity.allergy;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule_ProvideTicketApiFactory;
import no.midatix.ateacommunity.data.ticket.TicketRepository_Factory;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerAllergyComponent implements AllergyComponent {
  /**
   * Provider fields are assigned once in initialize and then read on every injection.
   */
  private Provider<AllergyContract.View> provideAllergyViewProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TicketRepositoryModule.TicketApi> provideTicketApiProvider;

  private Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider;

  private Provider<TicketRepository> ticketRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<AllergyPresenter> allergyPresenterProvider;

  private MembersInjector<AllergyFragment> allergyFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * parts.
   */
  private DaggerAllergyComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory takes providers assigned above it, so moving an assignment earlier
   * would hand it a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideAllergyViewProvider =
        AllergyModule_ProvideAllergyViewFactory.create(builder.allergyModule);

    // Adapts the app component's Retrofit method into a provider. Each get calls through to it and
    // throws NullPointerException with this message if it returns null.
    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          // Captures the app component when initialize runs, so later builder changes do not reach
          // this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideTicketApiProvider =
        TicketRepositoryModule_ProvideTicketApiFactory.create(
            builder.ticketRepositoryModule, provideRetrofitProvider);

    this.remoteTicketDataSourceProvider =
        RemoteTicketDataSource_Factory.create(provideTicketApiProvider);

    this.ticketRepositoryProvider =
        TicketRepository_Factory.create(remoteTicketDataSourceProvider);

    // Context and Gson are bridged the same way and feed only the local profile data source.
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

    // The profile API and the ticket API are both built from the same Retrofit provider.
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    // The presenter gets the view from the allergy module plus the ticket and profile repository
    // providers.
    this.allergyPresenterProvider =
        AllergyPresenter_Factory.create(
            provideAllergyViewProvider, ticketRepositoryProvider, userProfileRepositoryProvider);

    // The fragment's members injector is built on the presenter provider, so injection supplies
    // the fragment with a presenter.
    this.allergyFragmentMembersInjector =
        AllergyFragment_MembersInjector.create(allergyPresenterProvider);
  }

  @Override
  public void inject(AllergyFragment fragment) {  
    // Relies on initialize having set the injector, which the constructor guarantees.
    allergyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public TicketRepository provideTicketRepository() {  
    // Builds a new repository and remote data source on each call; only the ticket API is taken
    // from a provider.
    return new TicketRepository(new RemoteTicketDataSource(provideTicketApiProvider.get()));
  }

  /**
   * Collects modules and the app component before build. The setters reject null, so a field is
   * null only if its setter was never called.
   */
  public static final class Builder {
    private AllergyModule allergyModule;

    private TicketRepositoryModule ticketRepositoryModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public AllergyComponent build() {  
      // The allergy module has no default because it carries the view, which only the caller can
      // supply.
      if (allergyModule == null) {
        throw new IllegalStateException(AllergyModule.class.getCanonicalName() + " must be set");
      }
      // The repository modules have no-argument constructors, so a missing one is replaced with a
      // new instance.
      if (ticketRepositoryModule == null) {
        this.ticketRepositoryModule = new TicketRepositoryModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      // Required because Retrofit, Context and Gson all come from it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllergyComponent(this);
    }

    public Builder allergyModule(AllergyModule allergyModule) {  
      // Null fails here with an exception, not later at build.
      this.allergyModule = Preconditions.checkNotNull(allergyModule);
      return this;
    }

    public Builder ticketRepositoryModule(TicketRepositoryModule ticketRepositoryModule) {  
      this.ticketRepositoryModule = Preconditions.checkNotNull(ticketRepositoryModule);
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
