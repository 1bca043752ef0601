/*
 * Builds the object graph for the exhibitor screen. The Builder collects an ExhibitorModule, two
 * repository modules and a parent AppComponent. initialize then chains providers so that the
 * context, Gson, Retrofit and per-event Realm configuration from the parent flow into local and
 * remote data sources, then into the exhibitor and user profile repositories, and finally into the
 * presenter. inject fills an ExhibitorFragment through a members injector built on the presenter
 * provider. provideExhibitorPresenter builds a presenter by calling the constructors directly.
 */
package no.midatix.ateacommunity.exhibitor;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepositoryModule_ProvideExhibitorApiFactory;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository_Factory;
import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.LocalExhibitorDataSource_Factory;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource;
import no.midatix.ateacommunity.data.exhibitor.datasource.RemoteExhibitorDataSource_Factory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule_ProvideUserProfileApiFactory;
import no.midatix.ateacommunity.data.profile.UserProfileRepository_Factory;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource_Factory;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerExhibitorComponent implements ExhibitorComponent {
    /**
     * Each provider field is assigned once in initialize and only read after that.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

    private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<RealmConfiguration> providePerEventConfigProvider;

    private Provider<LocalExhibitorDataSource> localExhibitorDataSourceProvider;

    private Provider<ExhibitorRepositoryModule.ExhibitorApi> provideExhibitorApiProvider;

    private Provider<RemoteExhibitorDataSource> remoteExhibitorDataSourceProvider;

    private Provider<ExhibitorRepository> exhibitorRepositoryProvider;

    private Provider<ExhibitorPresenter> exhibitorPresenterProvider;

    private MembersInjector<ExhibitorFragment> exhibitorFragmentMembersInjector;

    private Provider<ExhibitorContract.View> provideExhibitorViewProvider;

    /**
     * The constructor is private, so instances come only from Builder.build, after its checks have
     * run.
     */
    private DaggerExhibitorComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignments follow dependency order because each factory keeps the provider references
     * it is given when created. For example, localExhibitorDataSourceProvider must come after
     * providePerEventConfigProvider; if the two were swapped, the factory would keep a null
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view comes from the caller-supplied ExhibitorModule, which build refuses to do
        // without.
        this.provideExhibitorViewProvider =
                ExhibitorModule_ProvideExhibitorViewFactory.create(builder.exhibitorModule);
        // This factory keeps the parent component and asks it again on each get. If the parent
        // returns null, checkNotNull throws a NullPointerException carrying the message.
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
        this.localExhibitorDataSourceProvider =
                LocalExhibitorDataSource_Factory.create(
                        MembersInjectors.<LocalExhibitorDataSource>noOp(),
                        providePerEventConfigProvider);
        // A single Retrofit provider feeds both the exhibitor API factory and, later, the user
        // profile API factory.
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
        // The API object is produced by the exhibitor repository module using Retrofit. The module
        // is either the caller's or the default created in build.
        this.provideExhibitorApiProvider =
                ExhibitorRepositoryModule_ProvideExhibitorApiFactory.create(
                        builder.exhibitorRepositoryModule, provideRetrofitProvider);
        this.remoteExhibitorDataSourceProvider =
                RemoteExhibitorDataSource_Factory.create(provideExhibitorApiProvider);
        // The repository receives both data sources: local (backed by the per-event Realm
        // configuration) and remote (backed by the API).
        this.exhibitorRepositoryProvider =
                ExhibitorRepository_Factory.create(
                        localExhibitorDataSourceProvider, remoteExhibitorDataSourceProvider);
        // Context and Gson use the same delegating pattern as the Realm configuration, and both
        // feed only the local user profile data source.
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
        // The user profile API reuses the same Retrofit provider, passed through the user profile
        // repository module.
        this.provideUserProfileApiProvider =
                UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
                        builder.userProfileRepositoryModule, provideRetrofitProvider);
        this.remoteUserProfileDataSourceProvider =
                RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);
        // The profile repository is assembled like the exhibitor one, with a local source and a
        // remote source.
        this.userProfileRepositoryProvider =
                UserProfileRepository_Factory.create(
                        localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);
        // The presenter receives the view, the exhibitor repository and the profile repository, in
        // that argument order.
        this.exhibitorPresenterProvider =
                ExhibitorPresenter_Factory.create(
                        provideExhibitorViewProvider, exhibitorRepositoryProvider, userProfileRepositoryProvider);
        // The fragment's members injector is built from the presenter provider, so each inject
        // call asks that provider for a presenter.
        this.exhibitorFragmentMembersInjector =
                ExhibitorFragment_MembersInjector.create(exhibitorPresenterProvider);
    }

    /**
     * This path skips the repository and data source factories and calls constructors directly.
     * Only the view, the local exhibitor source and the two APIs come from providers, and each
     * call builds a fresh pair of repositories.
     */
    @Override
    public ExhibitorPresenter provideExhibitorPresenter() {
        return new ExhibitorPresenter(
                provideExhibitorViewProvider.get(),
                new ExhibitorRepository(
                        localExhibitorDataSourceProvider.get(),
                        new RemoteExhibitorDataSource(provideExhibitorApiProvider.get())),
                new UserProfileRepository(
                        new LocalUserProfileDataSource(provideContextProvider.get(), provideGsonProvider.get()),
                        new RemoteUserProfileDataSource(provideUserProfileApiProvider.get())));
    }

    /**
     * The same fragment is returned after its fields are filled, so the call can be chained.
     */
    @Override
    public ExhibitorFragment inject(ExhibitorFragment fragment) {
        exhibitorFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private ExhibitorModule exhibitorModule;

        private ExhibitorRepositoryModule exhibitorRepositoryModule;

        private UserProfileRepositoryModule userProfileRepositoryModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * ExhibitorModule and AppComponent are required, while the two repository modules default
         * to new instances. For example, builder().appComponent(a).build() throws an
         * IllegalStateException naming ExhibitorModule. That check runs before the AppComponent
         * check, so when both are missing the ExhibitorModule error is reported.
         */
        public ExhibitorComponent build() {
            if (exhibitorModule == null) {
                throw new IllegalStateException(ExhibitorModule.class.getCanonicalName() + " must be set");
            }
            if (exhibitorRepositoryModule == null) {
                this.exhibitorRepositoryModule = new ExhibitorRepositoryModule();
            }
            if (userProfileRepositoryModule == null) {
                this.userProfileRepositoryModule = new UserProfileRepositoryModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExhibitorComponent(this);
        }

        /**
         * Every setter rejects null at once through checkNotNull and returns the builder for
         * chaining. A module that is simply never set is caught later, in build.
         */
        public Builder exhibitorModule(ExhibitorModule exhibitorModule) {
            this.exhibitorModule = Preconditions.checkNotNull(exhibitorModule);
            return this;
        }

        public Builder exhibitorRepositoryModule(ExhibitorRepositoryModule exhibitorRepositoryModule) {
            this.exhibitorRepositoryModule = Preconditions.checkNotNull(exhibitorRepositoryModule);
            return this;
        }

        public Builder userProfileRepositoryModule(UserProfileRepositoryModule userProfileRepositoryModule) {
            this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
