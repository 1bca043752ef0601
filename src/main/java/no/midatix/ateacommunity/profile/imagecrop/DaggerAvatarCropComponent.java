/*
 * Builds the Dagger object graph that supplies AvatarCropFragment with a UserProfileRepository.
 * Context, Gson and Retrofit come from an AppComponent. Context and Gson feed the local profile
 * data source, and Retrofit feeds, through UserProfileRepositoryModule, the API used by the remote
 * data source. The repository combines both sources and is handed to the fragment's members
 * injector. All providers are wired once in the constructor, and inject can then be called for any
 * number of fragments.
 */
package no.midatix.ateacommunity.profile.imagecrop;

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

import retrofit2.Retrofit;

public final class DaggerAvatarCropComponent implements AvatarCropComponent {
  private MembersInjector<AvatarCropFragment> avatarCropFragmentMembersInjector;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalUserProfileDataSource> localUserProfileDataSourceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserProfileRepositoryModule.UserProfileApi> provideUserProfileApiProvider;

  private Provider<RemoteUserProfileDataSource> remoteUserProfileDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private DaggerAvatarCropComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each create call receives provider fields set
   * earlier, so moving a line above the ones it depends on would pass null providers into the
   * chain.
   */
  private void initialize(final Builder builder) {  
    // Each bridging factory captures the AppComponent when the component is built and asks it for
    // the value on every get call. A null result throws a NullPointerException with the given
    // message instead of being injected.
    this.provideContextProvider = new Factory<Context>(){
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public Context get() {
            return Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.provideGsonProvider = new Factory<Gson>(){
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(appComponent.provideGson(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.localUserProfileDataSourceProvider = LocalUserProfileDataSource_Factory.create(
        provideContextProvider, 
        provideGsonProvider);
  
    this.provideRetrofitProvider = new Factory<Retrofit>(){
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // The module instance is the one supplied to the Builder, or the default one created in build.
    this.provideUserProfileApiProvider = UserProfileRepositoryModule_ProvideUserProfileApiFactory.create(builder.userProfileRepositoryModule, provideRetrofitProvider);
  
    this.remoteUserProfileDataSourceProvider = RemoteUserProfileDataSource_Factory.create(
        provideUserProfileApiProvider);
  
    // The repository is wired with the local source first and the remote source second, matching
    // the factory's parameter order.
    this.userProfileRepositoryProvider = UserProfileRepository_Factory.create(
        localUserProfileDataSourceProvider, 
        remoteUserProfileDataSourceProvider);
  
    this.avatarCropFragmentMembersInjector = AvatarCropFragment_MembersInjector.create(userProfileRepositoryProvider);
  }

  @Override
  public AvatarCropFragment inject(AvatarCropFragment fragment) {  
    avatarCropFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private UserProfileRepositoryModule userProfileRepositoryModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is optional and defaults to a new instance, but the AppComponent is required.
     * Building without it fails with IllegalStateException naming the missing type.
     */
    public AvatarCropComponent build() {  
      if (userProfileRepositoryModule == null) {
        this.userProfileRepositoryModule = new UserProfileRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAvatarCropComponent(this);
    }

    /**
     * The setters reject null at once, so a missing dependency is reported where it is passed
     * rather than later in build.
     */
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
