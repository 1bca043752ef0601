/*
 * Builds the object graph that gives ProgramDetailsActivity its ProgramDetailsPresenter and
 * Analytics. The Builder collects the modules and the AppComponent, and build() checks them. The
 * private constructor then runs initialize(), which links providers from the leaves upward.
 * Context, Gson and Retrofit flow into the user-profile data sources and repository. Retrofit and
 * a RealmConfiguration flow into the program data sources and repository. Both repositories, the
 * view and Analytics feed the presenter provider, which the activity's members injector uses when
 * inject() is called.
 */
package no.midatix.ateacommunity.program.details.dagger;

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
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.program.ProgramRepository;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule_ProvideProgramApiFactory;
import no.midatix.ateacommunity.data.program.ProgramRepository_Factory;
import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource_Factory;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource_Factory;
import no.midatix.ateacommunity.program.details.ProgramDetailsActivity;
import no.midatix.ateacommunity.program.details.ProgramDetailsActivity_MembersInjector;
import no.midatix.ateacommunity.program.details.ProgramDetailsContract;
import no.midatix.ateacommunity.program.details.ProgramDetailsPresenter;
import no.midatix.ateacommunity.program.details.ProgramDetailsPresenter_Factory;
import no.midatix.ateacommunity.program.details.ProgramDetailsPresenter_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerProgramDetailsComponent implements ProgramDetailsComponent {
    private Provider<ProgramRepositoryModule.ProgramApi> provideProgramApiProvider;

    private Provider<Context> provideContextProvider;

    private Provider<no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule.UserProfileApi>
        provideUserProfileApiProvider;

    private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RealmConfiguration> providePerEventConfigProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<RemoteProgramDataSource> remoteProgramDataSourceProvider;

    private Provider<LocalProgramDataSource> localProgramDataSourceProvider;

    private Provider<ProgramRepository> programRepositoryProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<ProgramDetailsContract.View> provideViewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ProgramDetailsPresenter> programDetailsPresenterProvider;

    private MembersInjector<ProgramDetailsPresenter> programDetailsPresenterMembersInjector;

    private MembersInjector<ProgramDetailsActivity> programDetailsActivityMembersInjector;

    private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

    /**
     * Only reachable through Builder.build(), so every instance has passed its module checks
     * before initialize() reads the builder's fields.
     */
    private DaggerProgramDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives the provider objects held in the fields at the
     * moment it is created. A provider assigned later than its first use would be passed as null.
     * For example, the presenter factory below needs the view, repository and analytics providers
     * already set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Created first because ProgramDetailsPresenter_Factory takes it as its first argument and
        // applies it to each presenter it builds.
        this.programDetailsPresenterMembersInjector =
            ProgramDetailsPresenter_MembersInjector.create();

        this.provideViewProvider =
            ProgramDetailsModule_ProvideViewFactory.create(builder.programDetailsModule);

        // Adapts AppComponent into a Provider by copying builder.appComponent into a final field
        // when the factory is built. Each get() asks the component again; no caching happens at
        // this level.
        this.provideContextProvider =
            new Factory<Context>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public Context get() {
                // A null from the component fails right here with this message, rather than
                // surfacing later inside a data source or presenter.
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

        // Local user-profile storage depends on both the app Context and Gson, so both wrapper
        // providers must exist before this line.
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

        // Uses the builder's module, which build() has already set to a default if the caller gave
        // none, together with the shared Retrofit provider.
        this.provideUserProfileApiProvider =
            UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
                builder.userProfileRepositoryModule, provideRetrofitProvider);

        this.remoteUserProfileDataSourceProvider =
            RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

        // Combines local and remote sources. The remote provider is assigned just above so that it
        // is not null when passed in.
        this.userProfileRepositoryProvider =
            UserProfileRepository_Factory.create(
                localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

        // Per-event Realm configuration also comes from AppComponent and is null-checked on each
        // get().
        this.providePerEventConfigProvider =
            new Factory<RealmConfiguration>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public RealmConfiguration get() {
                return Preconditions.checkNotNull(
                    appComponent.providePerEventConfig(),
                    "Cannot return null from a non-@Nullable component method");
              }
            };

        // The no-op members injector means no fields are injected into LocalProgramDataSource
        // after it is built. Only the Realm configuration reaches it, as a constructor argument.
        this.localProgramDataSourceProvider =
            LocalProgramDataSource_Factory.create(
                MembersInjectors.<LocalProgramDataSource>noOp(), providePerEventConfigProvider);

        // Program API creation reuses the same Retrofit provider as the user-profile API, with the
        // builder's ProgramRepositoryModule.
        this.provideProgramApiProvider =
            ProgramRepositoryModule_ProvideProgramApiFactory.create(
                builder.programRepositoryModule, provideRetrofitProvider);

        this.remoteProgramDataSourceProvider =
            RemoteProgramDataSource_Factory.create(provideProgramApiProvider);

        this.programRepositoryProvider =
            ProgramRepository_Factory.create(
                localProgramDataSourceProvider, remoteProgramDataSourceProvider);

        // Analytics is wrapped once and shared by two consumers below: the presenter factory and
        // the activity injector.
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

        // The argument order must match the factory's signature: the members injector, then the
        // view, user-profile repository, program repository and analytics.
        this.programDetailsPresenterProvider =
            ProgramDetailsPresenter_Factory.create(
                programDetailsPresenterMembersInjector,
                provideViewProvider,
                userProfileRepositoryProvider,
                programRepositoryProvider,
                provideAnalyticsProvider);

        // The activity's members injector receives the presenter provider and the analytics
        // provider, so the activity gets both in one injectMembers call.
        this.programDetailsActivityMembersInjector =
            ProgramDetailsActivity_MembersInjector.create(
                programDetailsPresenterProvider, provideAnalyticsProvider);
    }

    /**
     * Fills the activity's injected fields. It must be called with a live activity instance, since
     * the members injector writes into that object.
     */
    @Override
    public void inject(ProgramDetailsActivity programDetailsActivity) {
        programDetailsActivityMembersInjector.injectMembers(programDetailsActivity);
    }

    /**
     * Mutable holder for the inputs to build(). Each setter returns the same Builder, so calls can
     * be chained in any order before build().
     */
    public static final class Builder {
        private ProgramDetailsModule programDetailsModule;

        private AppComponent appComponent;

        private ProgramRepositoryModule programRepositoryModule;

        private UserProfileRepositoryModule userProfileRepositoryModule;

        private Builder() {}

        /**
         * Checks run in the order written. If both required parts are missing, the
         * ProgramDetailsModule error is thrown first. The two repository modules are optional
         * because they have no-argument constructors and are created on demand.
         */
        public ProgramDetailsComponent build() {
            if (programDetailsModule == null) {
                throw new IllegalStateException(
                    ProgramDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (userProfileRepositoryModule == null) {
                this.userProfileRepositoryModule = new UserProfileRepositoryModule();
            }
            if (programRepositoryModule == null) {
                this.programRepositoryModule = new ProgramRepositoryModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProgramDetailsComponent(this);
        }

        /**
         * Null is rejected at set time, which keeps the later null check in build() meaningful
         * only for modules that were never set.
         */
        public Builder programDetailsModule(ProgramDetailsModule programDetailsModule) {
            this.programDetailsModule = Preconditions.checkNotNull(programDetailsModule);
            return this;
        }

        /**
         * Lets a caller replace the default UserProfileRepositoryModule, for instance to supply a
         * different API provider.
         */
        public Builder userProfileRepositoryModule(
                UserProfileRepositoryModule userProfileRepositoryModule) {
            this.userProfileRepositoryModule =
                Preconditions.checkNotNull(userProfileRepositoryModule);
            return this;
        }

        public Builder programRepositoryModule(ProgramRepositoryModule programRepositoryModule) {
            this.programRepositoryModule = Preconditions.checkNotNull(programRepositoryModule);
            return this;
        }

        /**
         * Required: every Context, Gson, Retrofit, RealmConfiguration and Analytics value in the
         * graph is drawn from this component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
