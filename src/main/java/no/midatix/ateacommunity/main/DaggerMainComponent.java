/*
 * Wires the main screen's object graph. A builder collects an AppComponent and a set of repository
 * modules, and build() fills in default modules and checks the two required pieces. The
 * constructor then runs initialize once to link a chain of providers. Each provider is created
 * from the providers it depends on, so values supplied by AppComponent (Realm configurations,
 * Retrofit, Context, Gson, Analytics) flow through API factories, local and remote data sources
 * and repositories up to presenters. The three inject methods push those presenters and analytics
 * into a MainActivity, ExhibitorsFragment or LeadsFragment. Every provider field is assigned only
 * inside initialize.
 */
package no.midatix.ateacommunity.main;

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
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule_ProvideExhibitorApiFactory;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository_Factory;
import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource_Factory;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource_Factory;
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
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule_ProvideTicketApiFactory;
import no.midatix.ateacommunity.data.ticket.TicketRepository_Factory;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource_Factory;
import no.midatix.ateacommunity.exhibitors.ExhibitorsFragment;
import no.midatix.ateacommunity.exhibitors.ExhibitorsFragment_MembersInjector;
import no.midatix.ateacommunity.exhibitors.ExhibitorsPresenter;
import no.midatix.ateacommunity.exhibitors.ExhibitorsPresenter_Factory;
import no.midatix.ateacommunity.leads.LeadsFragment;
import no.midatix.ateacommunity.leads.LeadsFragment_MembersInjector;
import no.midatix.ateacommunity.leads.LeadsPresenter;
import no.midatix.ateacommunity.leads.LeadsPresenter_Factory;
import no.midatix.ateacommunity.main.drawer.NavDrawerContract;
import no.midatix.ateacommunity.main.drawer.NavDrawerPresenter;
import no.midatix.ateacommunity.main.drawer.NavDrawerPresenter_Factory;
import no.midatix.ateacommunity.main.drawer.NavDrawerPresenter_MembersInjector;

import retrofit2.Retrofit;

/**
 * Implements MainComponent by holding one provider or members injector per binding. Instances can
 * only be obtained through builder() and then build().
 */
public final class DaggerMainComponent implements MainComponent {
    /**
     * Delegates to AppComponent.provideGlobalConfig(). Of the local data sources, only the event
     * one is built from this configuration.
     */
    private Provider<RealmConfiguration> provideGlobalConfigProvider;

    private Provider<LocalEventDataSource> localEventDataSourceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EventRepositoryModule.EventApi> provideEventApiProvider;

    private Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

    private Provider<EventRepository> eventRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

    private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

    private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Fills fields of an already constructed NavDrawerPresenter with the event repository, the
     * user profile repository and analytics. It is passed to the presenter factory rather than
     * called directly by this class.
     */
    private MembersInjector<NavDrawerPresenter> navDrawerPresenterMembersInjector;

    private Provider<NavDrawerContract.View> provideNavDrawerViewProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<LoginRepositoryModule.LoginApi> provideLoginApiProvider;

    private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<NavDrawerPresenter> navDrawerPresenterProvider;

    /**
     * Sets the nav drawer presenter and analytics on a MainActivity; the MainActivity inject
     * method uses it.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Delegates to AppComponent.providePerEventConfig(). The exhibitor and lead local data sources
     * share it, while events use the global configuration.
     */
    private Provider<RealmConfiguration> providePerEventConfigProvider;

    private Provider<LocalExhibitorDataSource> localExhibitorDataSourceProvider;

    private Provider<ExhibitorRepositoryModule.ExhibitorApi> provideExhibitorApiProvider;

    private Provider<RemoteExhibitorDataSource> remoteExhibitorDataSourceProvider;

    private Provider<ExhibitorRepository> exhibitorRepositoryProvider;

    private Provider<ExhibitorsPresenter> exhibitorsPresenterProvider;

    private MembersInjector<ExhibitorsFragment> exhibitorsFragmentMembersInjector;

    private Provider<TicketRepositoryModule.TicketApi> provideTicketApiProvider;

    private Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider;

    /**
     * Ticket data is built from a remote source only; no local ticket data source is bound in this
     * component.
     */
    private Provider<TicketRepository> ticketRepositoryProvider;

    private Provider<LocalLeadDataSource> localLeadDataSourceProvider;

    private Provider<LeadRepositoryModule.LeadApi> provideLeadApiProvider;

    private Provider<RemoteLeadDataSource> remoteLeadDataSourceProvider;

    private Provider<LeadRepository> leadRepositoryProvider;

    private Provider<LeadsPresenter> leadsPresenterProvider;

    private MembersInjector<LeadsFragment> leadsFragmentMembersInjector;

    /**
     * Private, so construction goes through Builder.build(). That method guarantees appComponent
     * and navDrawerModule are set before initialize reads them from the builder.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers; the returned builder must receive at least appComponent and
     * navDrawerModule before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. Each factory receives the current values of its dependency
     * fields when it is created, so a dependency assigned later would be captured as null. For
     * example, provideRetrofitProvider is assigned before all six API factories that take it, and
     * the three repository providers used by the nav drawer exist before its members injector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Adapts the parent AppComponent to a Provider. The component reference is copied when
        // this object is created, so a later call to Builder.appComponent does not change an
        // already built component. A null result from the parent throws NullPointerException with
        // the message below instead of reaching a consumer.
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
        // The no-op members injector means the local event source gets no field injection; its
        // only input is the global Realm configuration.
        this.localEventDataSourceProvider =
                LocalEventDataSource_Factory.create(MembersInjectors.noOp(), provideGlobalConfigProvider);
        // Same adapter pattern for Retrofit; the event, user profile, login, exhibitor, ticket and
        // lead API factories all read this provider.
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
        // The module instance comes from the builder, where build() supplies a fresh one if none
        // was set.
        this.provideEventApiProvider =
                EventRepositoryModule_ProvideEventApiFactory.create(
                        builder.eventRepositoryModule, provideRetrofitProvider);
        this.remoteEventDataSourceProvider = RemoteEventDataSource_Factory.create(provideEventApiProvider);
        // The event repository is assembled from a local Realm-backed source and a remote
        // API-backed source.
        this.eventRepositoryProvider =
                EventRepository_Factory.create(localEventDataSourceProvider, remoteEventDataSourceProvider);
        // Same adapter pattern for Context; the user profile, login, authentication and leads
        // bindings depend on it.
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
        // Same adapter pattern for Gson, used by the local user profile source and the
        // authentication manager.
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
        // The local user profile source is built from Context and Gson rather than a Realm
        // configuration, unlike the event, exhibitor and lead sources.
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
        // Same adapter pattern for Analytics; the MainActivity, nav drawer, exhibitors and leads
        // bindings all share this provider object.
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
        // This injector needs the event and user profile repository providers, so both must be
        // assigned above this point.
        this.navDrawerPresenterMembersInjector =
                NavDrawerPresenter_MembersInjector.create(
                        eventRepositoryProvider,
                        userProfileRepositoryProvider,
                        provideAnalyticsProvider);
        // build() rejects a missing navDrawerModule, so this factory never receives a null module.
        this.provideNavDrawerViewProvider =
                NavDrawerModule_ProvideNavDrawerViewFactory.create(builder.navDrawerModule);
        // The authentication manager, built from Context and Gson, serves as the login
        // repository's local half.
        this.authenticationManagerProvider =
                AuthenticationManager_Factory.create(provideContextProvider, provideGsonProvider);
        this.provideLoginApiProvider =
                LoginRepositoryModule_ProvideLoginApiFactory.create(
                        builder.loginRepositoryModule, provideRetrofitProvider);
        // Unlike the other remote sources, the remote login source also takes Context besides its
        // API.
        this.remoteLoginDataSourceProvider =
                RemoteLoginDataSource_Factory.create(
                        provideLoginApiProvider, provideContextProvider);
        this.loginRepositoryProvider =
                LoginRepository_Factory.create(authenticationManagerProvider, remoteLoginDataSourceProvider);
        // The presenter's constructor inputs are the view and the login repository. The members
        // injector then supplies the event repository, user profile repository and analytics as
        // fields.
        this.navDrawerPresenterProvider =
                NavDrawerPresenter_Factory.create(
                        navDrawerPresenterMembersInjector, provideNavDrawerViewProvider, loginRepositoryProvider);
        // This needs the nav drawer presenter provider, so it is assigned only after that whole
        // chain is complete.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(navDrawerPresenterProvider, provideAnalyticsProvider);
        // Same adapter pattern, this time for the per-event Realm configuration.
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
        // No field injection for the local exhibitor source; it reads the per-event configuration.
        this.localExhibitorDataSourceProvider =
                LocalExhibitorDataSource_Factory.create(MembersInjectors.noOp(), providePerEventConfigProvider);
        this.provideExhibitorApiProvider =
                ExhibitorRepositoryModule_ProvideExhibitorApiFactory.create(
                        builder.exhibitorRepositoryModule, provideRetrofitProvider);
        // Built from the exhibitor API, which comes from the shared Retrofit provider.
        this.remoteExhibitorDataSourceProvider =
                RemoteExhibitorDataSource_Factory.create(provideExhibitorApiProvider);
        this.exhibitorRepositoryProvider =
                ExhibitorRepository_Factory.create(
                        localExhibitorDataSourceProvider, remoteExhibitorDataSourceProvider);
        // The exhibitors presenter reuses the same user profile and analytics provider objects as
        // the nav drawer.
        this.exhibitorsPresenterProvider =
                ExhibitorsPresenter_Factory.create(
                        exhibitorRepositoryProvider,
                        userProfileRepositoryProvider,
                        provideAnalyticsProvider);
        // Gives ExhibitorsFragment its presenter; the second inject method uses it.
        this.exhibitorsFragmentMembersInjector =
                ExhibitorsFragment_MembersInjector.create(exhibitorsPresenterProvider);
        this.provideTicketApiProvider =
                TicketRepositoryModule_ProvideTicketApiFactory.create(
                        builder.ticketRepositoryModule, provideRetrofitProvider);
        // The remote ticket source depends only on the ticket API.
        this.remoteTicketDataSourceProvider = RemoteTicketDataSource_Factory.create(provideTicketApiProvider);
        this.ticketRepositoryProvider = TicketRepository_Factory.create(remoteTicketDataSourceProvider);
        // Lead storage shares the per-event configuration with exhibitors, not the global one used
        // by events.
        this.localLeadDataSourceProvider =
                LocalLeadDataSource_Factory.create(MembersInjectors.noOp(), providePerEventConfigProvider);
        this.provideLeadApiProvider =
                LeadRepositoryModule_ProvideLeadApiFactory.create(
                        builder.leadRepositoryModule, provideRetrofitProvider);
        this.remoteLeadDataSourceProvider = RemoteLeadDataSource_Factory.create(provideLeadApiProvider);
        this.leadRepositoryProvider =
                LeadRepository_Factory.create(localLeadDataSourceProvider, remoteLeadDataSourceProvider);
        // The leads presenter takes five dependencies: Context, tickets, user profile, leads and
        // analytics. All must be assigned above this point.
        this.leadsPresenterProvider =
                LeadsPresenter_Factory.create(
                        provideContextProvider,
                        ticketRepositoryProvider,
                        userProfileRepositoryProvider,
                        leadRepositoryProvider,
                        provideAnalyticsProvider);
        // Gives LeadsFragment its presenter; the third inject method uses it.
        this.leadsFragmentMembersInjector = LeadsFragment_MembersInjector.create(leadsPresenterProvider);
    }

    /**
     * Injects into the instance passed in and returns that same object, so a caller can inject and
     * assign in one expression.
     */
    @Override
    public MainActivity inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
        return mainActivity;
    }

    /**
     * Same pattern for ExhibitorsFragment: injects its presenter and returns the argument.
     */
    @Override
    public ExhibitorsFragment inject(ExhibitorsFragment exhibitorsFragment) {
        exhibitorsFragmentMembersInjector.injectMembers(exhibitorsFragment);
        return exhibitorsFragment;
    }

    /**
     * Same pattern for LeadsFragment: injects its presenter and returns the argument.
     */
    @Override
    public LeadsFragment inject(LeadsFragment leadsFragment) {
        leadsFragmentMembersInjector.injectMembers(leadsFragment);
        return leadsFragment;
    }

    /**
     * Collects the parent component and module instances. The six repository modules are optional
     * and receive defaults in build(); appComponent and navDrawerModule have no default and must
     * be set.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private EventRepositoryModule eventRepositoryModule;

        private ExhibitorRepositoryModule exhibitorRepositoryModule;

        private LeadRepositoryModule leadRepositoryModule;

        private LoginRepositoryModule loginRepositoryModule;

        private NavDrawerModule navDrawerModule;

        private TicketRepositoryModule ticketRepositoryModule;

        private UserProfileRepositoryModule userProfileRepositoryModule;

        private Builder() {
        }

        /**
         * Fills each unset module with a fresh instance and stores it in the builder, so a second
         * build() from the same builder reuses those module objects. navDrawerModule is checked
         * before appComponent, so if both are missing the exception names NavDrawerModule.
         */
        public MainComponent build() {
            if (eventRepositoryModule == null) {
                this.eventRepositoryModule = new EventRepositoryModule();
            }
            if (userProfileRepositoryModule == null) {
                this.userProfileRepositoryModule = new UserProfileRepositoryModule();
            }
            // No default NavDrawerModule is created, so building without one throws
            // IllegalStateException.
            if (navDrawerModule == null) {
                throw new IllegalStateException(NavDrawerModule.class.getCanonicalName() + " must be set");
            }
            if (loginRepositoryModule == null) {
                this.loginRepositoryModule = new LoginRepositoryModule();
            }
            if (exhibitorRepositoryModule == null) {
                this.exhibitorRepositoryModule = new ExhibitorRepositoryModule();
            }
            if (ticketRepositoryModule == null) {
                this.ticketRepositoryModule = new TicketRepositoryModule();
            }
            if (leadRepositoryModule == null) {
                this.leadRepositoryModule = new LeadRepositoryModule();
            }
            // The parent component cannot be defaulted either; its absence throws
            // IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every builder field is non-null at this point, which the constructor and initialize
            // rely on.
            return new DaggerMainComponent(this);
        }

        /**
         * Each setter rejects null at once with NullPointerException and returns this for
         * chaining. Calling a setter again replaces the earlier value.
         */
        public Builder navDrawerModule(NavDrawerModule navDrawerModule) {
            this.navDrawerModule = Preconditions.checkNotNull(navDrawerModule);
            return this;
        }

        /**
         * A module set here takes precedence over the default that build() would otherwise create.
         */
        public Builder userProfileRepositoryModule(UserProfileRepositoryModule userProfileRepositoryModule) {
            this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
            return this;
        }

        public Builder leadRepositoryModule(LeadRepositoryModule leadRepositoryModule) {
            this.leadRepositoryModule = Preconditions.checkNotNull(leadRepositoryModule);
            return this;
        }

        public Builder exhibitorRepositoryModule(ExhibitorRepositoryModule exhibitorRepositoryModule) {
            this.exhibitorRepositoryModule = Preconditions.checkNotNull(exhibitorRepositoryModule);
            return this;
        }

        public Builder eventRepositoryModule(EventRepositoryModule eventRepositoryModule) {
            this.eventRepositoryModule = Preconditions.checkNotNull(eventRepositoryModule);
            return this;
        }

        public Builder loginRepositoryModule(LoginRepositoryModule loginRepositoryModule) {
            this.loginRepositoryModule = Preconditions.checkNotNull(loginRepositoryModule);
            return this;
        }

        public Builder ticketRepositoryModule(TicketRepositoryModule ticketRepositoryModule) {
            this.ticketRepositoryModule = Preconditions.checkNotNull(ticketRepositoryModule);
            return this;
        }

        /**
         * Required before build(). The adapter providers copy this reference when initialize runs,
         * so the value present at build time is the one used.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
