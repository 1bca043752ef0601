/*
 * Builds the object graph behind the event detail screen and injects its presenter into
 * EventDetailFragment. The Builder collects three repository modules, creating a default for any
 * left unset, and a required AppComponent. initialize then wires providers in dependency order:
 * first the AppComponent's context, Gson, Retrofit, Realm configuration and main Handler, then the
 * API and data source providers, then the user profile, event and ticket repositories, and finally
 * the presenter. After build, inject is the only entry point, and it asks the presenter provider
 * for an instance on each call.
 */
package no.midatix.ateacommunity.event;

import android.content.Context;
import android.os.Handler;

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
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule;
import no.midatix.ateacommunity.data.ticket.TicketRepositoryModule_ProvideTicketApiFactory;
import no.midatix.ateacommunity.data.ticket.TicketRepository_Factory;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource;
import no.midatix.ateacommunity.data.ticket.datasource.RemoteTicketDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerEventDetailComponent implements EventDetailComponent {
    /**
     * Top of the chain: yields an EventDetailPresenter built from the five providers passed to it
     * in initialize.
     */
    private Provider<EventDetailPresenter> eventDetailPresenterProvider;

    /**
     * Sets the presenter provider's result on an EventDetailFragment; used by inject.
     */
    private MembersInjector<EventDetailFragment> eventDetailFragmentMembersInjector;

    private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

    private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<RealmConfiguration> provideGlobalConfigProvider;

    private Provider<LocalEventDataSource> localEventDataSourceProvider;

    private Provider<TicketRepositoryModule.TicketApi> provideTicketApiProvider;

    private Provider<RemoteTicketDataSource> remoteTicketDataSourceProvider;

    private Provider<TicketRepository> ticketRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EventRepositoryModule.EventApi> provideEventApiProvider;

    private Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

    private Provider<EventRepository> eventRepositoryProvider;

    private Provider<Handler> provideMainHandlerProvider;

    /**
     * Reached only through Builder.build, which has already filled in the modules and checked
     * appComponent.
     */
    private DaggerEventDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives provider fields assigned above it, so moving a step above one of
     * its inputs would capture null. For that reason the context, Gson, Retrofit, Realm
     * configuration and Handler providers must be set before the providers that use them.
     */
    private void initialize(final Builder builder) {

        // Bridges AppComponent.provideContext into a Provider. Every get calls through again, and
        // a null result fails at once with the message below rather than later inside a consumer.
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

        // Gson is read from the AppComponent in the same way and feeds only the local user profile
        // source.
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

        // Local user profile storage needs both the Context and Gson providers, so those two are
        // set up first.
        this.localUserProfileDataSourceProvider =
                LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

        // One Retrofit provider serves all three API providers below: user profile, event and
        // ticket.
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

        // Takes the module held by the builder, either one passed in or the default made in build,
        // and uses it with Retrofit to produce the user profile API.
        this.provideUserProfileApiProvider =
                UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
                        builder.userProfileRepositoryModule, provideRetrofitProvider);

        this.remoteUserProfileDataSourceProvider =
                RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

        // The user profile repository takes its local source before its remote one, matching the
        // factory's parameter order.
        this.userProfileRepositoryProvider =
                UserProfileRepository_Factory.create(
                        localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

        // The Realm configuration comes from the AppComponent and is used only by the local event
        // data source.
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

        // The no-op members injector means no field injection is done on a LocalEventDataSource
        // after it is constructed.
        this.localEventDataSourceProvider =
                LocalEventDataSource_Factory.create(
                        MembersInjectors.<LocalEventDataSource>noOp(), provideGlobalConfigProvider);

        this.provideEventApiProvider =
                EventRepositoryModule_ProvideEventApiFactory.create(
                        builder.eventRepositoryModule, provideRetrofitProvider);

        this.remoteEventDataSourceProvider =
                RemoteEventDataSource_Factory.create(provideEventApiProvider);

        // The event repository combines the local source, built on the Realm configuration, with
        // the API-backed remote one.
        this.eventRepositoryProvider =
                EventRepository_Factory.create(localEventDataSourceProvider, remoteEventDataSourceProvider);

        // The main Handler is used only by the presenter.
        this.provideMainHandlerProvider =
                new Factory<Handler>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Handler get() {
                        return Preconditions.checkNotNull(
                                appComponent.provideMainHandler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Ticket chain: the ticket API comes from the module and Retrofit, then feeds the remote
        // data source, which feeds the repository; this repository has no local source.
        this.provideTicketApiProvider =
                TicketRepositoryModule_ProvideTicketApiFactory.create(
                        builder.ticketRepositoryModule, provideRetrofitProvider);

        this.remoteTicketDataSourceProvider =
                RemoteTicketDataSource_Factory.create(provideTicketApiProvider);

        this.ticketRepositoryProvider =
                TicketRepository_Factory.create(remoteTicketDataSourceProvider);

        // Argument order must match the factory: context, user profile repository, event
        // repository, main Handler, ticket repository.
        this.eventDetailPresenterProvider =
                EventDetailPresenter_Factory.create(
                        provideContextProvider,
                        userProfileRepositoryProvider,
                        eventRepositoryProvider,
                        provideMainHandlerProvider,
                        ticketRepositoryProvider);

        this.eventDetailFragmentMembersInjector =
                EventDetailFragment_MembersInjector.create(eventDetailPresenterProvider);
    }

    /**
     * Nothing in this component wraps a provider for caching, so each call asks the chain for a
     * new presenter.
     */
    @Override
    public void inject(EventDetailFragment fragment) {
        eventDetailFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the inputs for build. Each setter rejects null and returns the builder for
     * chaining, and calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private UserProfileRepositoryModule userProfileRepositoryModule;

        private EventRepositoryModule eventRepositoryModule;

        private TicketRepositoryModule ticketRepositoryModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Modules left unset get a default instance. A missing AppComponent throws
         * IllegalStateException naming that class, because the context, Gson, Retrofit, Realm and
         * Handler providers all read from it.
         */
        public EventDetailComponent build() {
            if (userProfileRepositoryModule == null) {
                this.userProfileRepositoryModule = new UserProfileRepositoryModule();
            }
            if (eventRepositoryModule == null) {
                this.eventRepositoryModule = new EventRepositoryModule();
            }
            if (ticketRepositoryModule == null) {
                this.ticketRepositoryModule = new TicketRepositoryModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventDetailComponent(this);
        }

        /**
         * Replaces the default EventRepositoryModule that build would otherwise create; the module
         * supplies the event API from Retrofit.
         */
        public Builder eventRepositoryModule(EventRepositoryModule eventRepositoryModule) {
            this.eventRepositoryModule =
                    Preconditions.checkNotNull(eventRepositoryModule);
            return this;
        }

        public Builder ticketRepositoryModule(TicketRepositoryModule ticketRepositoryModule) {
            this.ticketRepositoryModule =
                    Preconditions.checkNotNull(ticketRepositoryModule);
            return this;
        }

        public Builder userProfileRepositoryModule(
                UserProfileRepositoryModule userProfileRepositoryModule) {
            this.userProfileRepositoryModule =
                    Preconditions.checkNotNull(userProfileRepositoryModule);
            return this;
        }

        /**
         * The only required input; without it build fails.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
