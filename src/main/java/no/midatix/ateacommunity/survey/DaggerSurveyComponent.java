/*
 * Builds the object graph that supplies a SurveyPresenter with a SurveyRepository and a
 * UserProfileRepository. Retrofit, Context and Gson come from an AppComponent given to the
 * Builder. Retrofit feeds the survey and profile API providers, which feed the remote data
 * sources. Context and Gson feed the local profile data source. The Builder must receive an
 * AppComponent before build(); the two modules get default instances when none is set. After
 * construction, inject() may be called on any number of presenters, and all of them share the same
 * provider chain.
 */
package no.midatix.ateacommunity.survey;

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
import no.midatix.ateacommunity.data.survey.RemoteDataSource;
import no.midatix.ateacommunity.data.survey.RemoteDataSource_Factory;
import no.midatix.ateacommunity.data.survey.SurveyModule;
import no.midatix.ateacommunity.data.survey.SurveyModule_ProvideSurveyApiFactory;
import no.midatix.ateacommunity.data.survey.SurveyRepository;
import no.midatix.ateacommunity.data.survey.SurveyRepository_Factory;

import retrofit2.Retrofit;

public final class DaggerSurveyComponent implements SurveyComponent {
  /**
   * Shared by both the survey API provider and the profile API provider, so both APIs are built
   * from the Retrofit that AppComponent returns.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SurveyModule.SurveyApi> provideSurveyApiProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<SurveyRepository> surveyRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Final link of the chain, holding the survey and profile repository providers that inject()
   * hands to each presenter.
   */
  private MembersInjector<SurveyPresenter> surveyPresenterMembersInjector;

  /**
   * Every provider field is assigned here, once, so no field is null by the time inject() can be
   * called.
   */
  private DaggerSurveyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads provider fields assigned earlier in this method, so
   * moving a line above its inputs would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the AppComponent reference when initialize runs, but calls provideRetrofit() on
    // every get(), and a null result fails with the given message instead of reaching a consumer.
    this.provideRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.provideRetrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // builder.surveyModule is never null here, because build() supplies a default before this
    // constructor runs.
    this.provideSurveyApiProvider = SurveyModule_ProvideSurveyApiFactory.create(builder.surveyModule, provideRetrofitProvider);

    this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideSurveyApiProvider);

    this.surveyRepositoryProvider = SurveyRepository_Factory.create(remoteDataSourceProvider);

    // Same pattern as the Retrofit provider: each get() asks AppComponent again and rejects a null
    // Context.
    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideGsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.provideGson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Local profile storage is the only consumer of Context and Gson in this graph.
    this.localUserProfileDataSourceProvider = LocalUserProfileDataSource_Factory.create(provideContextProvider, provideGsonProvider);

    // Uses the same Retrofit provider as the survey API, with a module that build() guarantees is
    // non-null.
    this.provideUserProfileApiProvider = UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(builder.userProfileRepositoryModule, provideRetrofitProvider);

    this.remoteUserProfileDataSourceProvider = RemoteUserProfileDataSource_Factory.create(provideUserProfileApiProvider);

    // The profile repository takes the local source first and the remote source second, matching
    // the factory's parameter order.
    this.userProfileRepositoryProvider = UserProfileRepository_Factory.create(localUserProfileDataSourceProvider, remoteUserProfileDataSourceProvider);

    this.surveyPresenterMembersInjector = SurveyPresenter_MembersInjector.create(surveyRepositoryProvider, userProfileRepositoryProvider);
  }

  @Override
  public void inject(SurveyPresenter surveyPresenter) {
    // Sets fields on a presenter that already exists rather than constructing one.
    surveyPresenterMembersInjector.injectMembers(surveyPresenter);
  }

  public static final class Builder {
    private UserProfileRepositoryModule userProfileRepositoryModule;

    private SurveyModule surveyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().surveyModule(m).build() without appComponent throws
     * IllegalStateException, while omitting both modules just creates new ones.
     */
    public SurveyComponent build() {
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSurveyComponent(this);
    }

    /**
     * Rejects null immediately, so the default in build() applies only when the setter is never
     * called. A second call replaces the earlier module.
     */
    public Builder userProfileRepositoryModule(UserProfileRepositoryModule userProfileRepositoryModule) {
      this.userProfileRepositoryModule = Preconditions.checkNotNull(userProfileRepositoryModule);
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      this.surveyModule = Preconditions.checkNotNull(surveyModule);
      return this;
    }

    /**
     * Without this call build() fails, since AppComponent has no default.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }
}
