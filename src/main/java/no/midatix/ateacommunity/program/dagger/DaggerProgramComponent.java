/*
 * Dependency container for the program screen. It builds providers for the program and
 * user-profile repositories from their local and remote data sources, then combines them with the
 * view in a ProgramPresenter provider that is used to inject ProgramFragment. Context, Gson,
 * Retrofit and the per-event Realm configuration come from the AppComponent, and the view comes
 * from ProgramModule. Builder.build checks the modules, initialize then creates every provider
 * once in dependency order, and inject afterwards only runs the fragment's members injector.
 */
package no.midatix.ateacommunity.program.dagger;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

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
import no.midatix.ateacommunity.data.program.ProgramRepository;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;
import no.midatix.ateacommunity.data.program.ProgramRepositoryModule_ProvideProgramApiFactory;
import no.midatix.ateacommunity.data.program.ProgramRepository_Factory;
import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource_Factory;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource_Factory;
import no.midatix.ateacommunity.program.ProgramContract;
import no.midatix.ateacommunity.program.ProgramFragment;
import no.midatix.ateacommunity.program.ProgramFragment_MembersInjector;
import no.midatix.ateacommunity.program.ProgramPresenter;
import no.midatix.ateacommunity.program.ProgramPresenter_Factory;

import retrofit2.Retrofit;

public final class DaggerProgramComponent implements ProgramComponent {
  /**
   * Each Provider field is assigned once in initialize and is then only read by the providers
   * built after it.
   */
  private Provider<ProgramRepositoryModule.ProgramApi> provideProgramApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RealmConfiguration> providePerEventConfigProvider;

  private Provider<LocalProgramDataSource> localProgramDataSourceProvider;

  private Provider<RemoteProgramDataSource> remoteProgramDataSourceProvider;

  private Provider<ProgramRepository> programRepositoryProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<ProgramContract.View> provideViewProvider;

  private Provider<ProgramPresenter> programPresenterProvider;

  private MembersInjector<ProgramFragment> programFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerProgramComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives provider fields that must already be set. For
   * example, userProfileRepositoryProvider needs both user-profile data source providers, so
   * moving a line above its inputs would hand it a field that is still null.
   */
  private void initialize(final Builder builder) {

    // builder.programModule is non-null here because build rejects a missing one.
    this.provideViewProvider = ProgramModule_ProvideViewFactory.create(builder.programModule);

    // These anonymous factories turn AppComponent methods into providers. Each get calls the
    // component again and throws a NullPointerException with this message if the result is null.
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

    // Local user-profile storage needs both Context and Gson, so it is wired after both factories
    // exist.
    this.localUserProfileDataSourceProvider =
        LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module produces the user-profile API from Retrofit; if the builder was given no module,
    // build creates a default one.
    this.provideUserProfileApiProvider =
        UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(
            builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider =
        RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    this.userProfileRepositoryProvider =
        UserProfileRepository_Factory.create(
            localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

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

    // noOp means no fields of LocalProgramDataSource are injected; only its constructor argument,
    // the per-event Realm configuration, is supplied.
    this.localProgramDataSourceProvider =
        LocalProgramDataSource_Factory.create(
            MembersInjectors.<LocalProgramDataSource>noOp(), providePerEventConfigProvider);

    // This shares provideRetrofitProvider with the user-profile API, so both APIs come from
    // AppComponent.provideRetrofit.
    this.provideProgramApiProvider =
        ProgramRepositoryModule_ProvideProgramApiFactory.create(
            builder.programRepositoryModule, provideRetrofitProvider);

    this.remoteProgramDataSourceProvider =
        RemoteProgramDataSource_Factory.create(provideProgramApiProvider);

    this.programRepositoryProvider =
        ProgramRepository_Factory.create(
            localProgramDataSourceProvider, remoteProgramDataSourceProvider);

    // The argument order matches the presenter constructor: view, user-profile repository, program
    // repository.
    this.programPresenterProvider =
        ProgramPresenter_Factory.create(
            provideViewProvider, userProfileRepositoryProvider, programRepositoryProvider);

    this.programFragmentMembersInjector =
        ProgramFragment_MembersInjector.create(programPresenterProvider);
  }

  @Override
  public void inject(ProgramFragment programFragment) {
    // The fragment's injected members, including its presenter, are set only by this call.
    programFragmentMembersInjector.injectMembers(programFragment);
  }

  public static final class Builder {
    private ProgramModule programModule;

    private UserProfileRepositoryModule userProfileRepositoryModule;

    private ProgramRepositoryModule programRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * programModule and appComponent are required, and a missing one causes an
     * IllegalStateException; the two repository modules fall back to new default instances.
     */
    public ProgramComponent build() {
      if (programModule == null) {
        throw new IllegalStateException(ProgramModule.class.getCanonicalName() + " must be set");
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (programRepositoryModule == null) {
        this.programRepositoryModule = new ProgramRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgramComponent(this);
    }

    /**
     * Each setter rejects null at once via checkNotNull and returns the builder for chaining;
     * setting a module twice keeps the last value.
     */
    public Builder programModule(ProgramModule programModule) {
      this.programModule = Preconditions.checkNotNull(programModule);
      return this;
    }

    public Builder userProfileRepositoryModule(
        UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder programRepositoryModule(ProgramRepositoryModule programRepositoryModule) {
      this.programRepositoryModule = Preconditions.checkNotNull(programRepositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
