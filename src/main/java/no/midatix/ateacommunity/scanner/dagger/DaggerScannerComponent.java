/*
 * Builds the dependency graph for the scanner screen and injects it into a ScannerActivity. A
 * Builder collects a ScannerModule, an AppComponent and, optionally, the lead and user-profile
 * repository modules. build() checks them and passes itself to the private constructor, whose
 * initialize() chains providers in dependency order. Factories backed by the AppComponent supply
 * the Realm config, Retrofit, Context, Gson and Analytics. These feed the local and remote data
 * sources, which feed the two repositories, which with the scanner view feed the presenter.
 * inject() is the only way out and hands the presenter and analytics to the activity.
 */
package no.midatix.ateacommunity.scanner.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule_ProvideLeadApiFactory;
import no.midatix.ateacommunity.data.lead.LeadRepository_Factory;
import no.midatix.ateacommunity.data.lead.datasource.LocalLeadDataSource;
import no.midatix.ateacommunity.data.lead.datasource.LocalLeadDataSource_Factory;
import no.midatix.ateacommunity.data.lead.datasource.RemoteLeadDataSource;
import no.midatix.ateacommunity.data.lead.datasource.RemoteLeadDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;
import no.midatix.ateacommunity.scanner.ScannerActivity;
import no.midatix.ateacommunity.scanner.ScannerActivity_MembersInjector;
import no.midatix.ateacommunity.scanner.ScannerContract;
import no.midatix.ateacommunity.scanner.ScannerPresenter;
import no.midatix.ateacommunity.scanner.ScannerPresenter_Factory;
import no.midatix.ateacommunity.scanner.ScannerPresenter_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerScannerComponent implements ScannerComponent {
  /**
   * Every provider and injector field below is assigned exactly once, in initialize(), and is
   * never reassigned afterwards.
   */
  private MembersInjector<ScannerPresenter> scannerPresenterMembersInjector;

  private Provider<RealmConfiguration> providePerEventConfigProvider;

  private Provider<LocalLeadDataSource> localLeadDataSourceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LeadRepositoryModule.LeadApi> provideLeadApiProvider;

  private Provider<RemoteLeadDataSource> remoteLeadDataSourceProvider;

  private Provider<LeadRepository> leadRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<ScannerPresenter> scannerPresenterProvider;

  private Provider<ScannerContract.View> provideScannerViewProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * This is the injector inject() delegates to, built last because it needs the presenter and
   * analytics providers.
   */
  private MembersInjector<ScannerActivity> scannerActivityMembersInjector;

  /**
   * The constructor is private, so a component exists only through Builder.build(), which has
   * already checked that the required parts are set.
   */
  private DaggerScannerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the provider fields passed to it. A provider
   * must therefore be assigned before any line that passes it on; reordering these steps would
   * hand null to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.scannerPresenterMembersInjector = ScannerPresenter_MembersInjector.create();

    this.provideScannerViewProvider = ScannerModule_ProvideScannerViewFactory.create(builder.scannerModule);

    // Each anonymous Factory reads appComponent at wiring time but calls its method on every
    // get(), so values come straight from the parent component and are not cached here.
    this.providePerEventConfigProvider =
        new Factory<RealmConfiguration>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public RealmConfiguration get() {
            // A null from the AppComponent fails fast with a NullPointerException carrying this
            // message, instead of reaching a data source.
            return Preconditions.checkNotNull(
                appComponent.providePerEventConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() is passed, so LocalLeadDataSource gets no member injection beyond
    // what its factory passes it, which here is the per-event Realm configuration.
    this.localLeadDataSourceProvider = LocalLeadDataSource_Factory.create(MembersInjectors.<LocalLeadDataSource>noOp(), providePerEventConfigProvider);

    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module instance is either the one the caller set or the default that build() created, so
    // it is never null here.
    this.provideLeadApiProvider =
        LeadRepositoryModule_ProvideLeadApiFactory.create(builder.leadRepositoryModule, provideRetrofitProvider);

    this.remoteLeadDataSourceProvider = RemoteLeadDataSource_Factory.create(provideLeadApiProvider);

    // The lead repository receives providers rather than instances, so its local and remote
    // sources are resolved only when the repository itself is requested.
    this.leadRepositoryProvider = LeadRepository_Factory.create(localLeadDataSourceProvider, remoteLeadDataSourceProvider);

    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public Context get() {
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

    // The user-profile local source needs both Context and Gson, so both providers must already be
    // assigned at this point.
    this.localUserProfileDataSourceProvider = LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

    // Reuses the same Retrofit provider as the lead API, so both remote APIs are created from
    // whatever Retrofit the AppComponent returns.
    this.provideUserProfileApiProvider = UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider = RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    this.userProfileRepositoryProvider = UserProfileRepository_Factory.create(localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    // The presenter factory is the point where both repository chains and the scanner view meet,
    // so it must come after all of them.
    this.scannerPresenterProvider =
        ScannerPresenter_Factory.create(scannerPresenterMembersInjector, provideScannerViewProvider, leadRepositoryProvider, userProfileRepositoryProvider);

    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.scannerActivityMembersInjector = ScannerActivity_MembersInjector.create(scannerPresenterProvider, provideAnalyticsProvider);
  }

  /**
   * Fills the activity's injected members with the presenter and analytics supplied by the
   * providers set up in initialize().
   */
  @Override
  public void inject(ScannerActivity scannerActivity) {
    scannerActivityMembersInjector.injectMembers(scannerActivity);
  }

  /**
   * Required parts are scannerModule and appComponent; the two repository modules are optional and
   * default to new instances in build().
   */
  public static final class Builder {
    private ScannerModule scannerModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private LeadRepositoryModule leadRepositoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order. If both required parts are missing, the error names
     * ScannerModule, because it is checked first.
     */
    public ScannerComponent build() {
      if (scannerModule == null) {
        throw new IllegalStateException(ScannerModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are written into the Builder itself. A later failure on appComponent still
      // leaves them set, and a second build() call reuses them.
      if (leadRepositoryModule == null) {
        this.leadRepositoryModule = new LeadRepositoryModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerComponent(this);
    }

    /**
     * Every setter rejects null immediately through checkNotNull, so a null never reaches build()
     * and never gets replaced by a default.
     */
    public Builder scannerModule(ScannerModule scannerModule) {
      this.scannerModule = Preconditions.checkNotNull(scannerModule);
      return this;
    }

    public Builder userProfileRepositoryModule(UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder leadRepositoryModule(LeadRepositoryModule leadRepositoryModule) {
      this.leadRepositoryModule = Preconditions.checkNotNull(leadRepositoryModule);
      return this;
    }

    /**
     * The AppComponent is required because every anonymous factory in initialize() delegates to
     * it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
