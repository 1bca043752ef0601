/*
 * Dagger-built AboutComponent that wires a chain of providers. Retrofit comes from the app
 * component, and the about API comes from AboutRepositoryModule using that Retrofit. A remote data
 * source is built from the API, and the repository from the data source. The Builder must receive
 * an app component before build, and the module is created if none is set; each
 * provideAboutRepository call asks the last provider for a repository.
 */
package no.midatix.ateacommunity.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.about.AboutRepository;
import no.midatix.ateacommunity.data.about.AboutRepositoryModule;
import no.midatix.ateacommunity.data.about.AboutRepositoryModule_ProvideAboutApiFactory;
import no.midatix.ateacommunity.data.about.AboutRepository_Factory;
import no.midatix.ateacommunity.data.about.datasource.RemoteAboutDataSource;
import no.midatix.ateacommunity.data.about.datasource.RemoteAboutDataSource_Factory;

import retrofit2.Retrofit;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AboutRepositoryModule.AboutApi> provideAboutApiProvider;

  private Provider<RemoteAboutDataSource> remoteAboutDataSourceProvider;

  private Provider<AboutRepository> aboutRepositoryProvider;

  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, since each factory is created with the provider
   * built just before it; reordering would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.provideRetrofitProvider =
        new Factory<Retrofit>() {
          // Captured when the providers are set up, so later builder changes do not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // Asks the app component for Retrofit on every get and throws a NullPointerException
            // with this message if it returns null.
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideAboutApiProvider =
        AboutRepositoryModule_ProvideAboutApiFactory.create(
            builder.aboutRepositoryModule, provideRetrofitProvider);
    this.remoteAboutDataSourceProvider = RemoteAboutDataSource_Factory.create(provideAboutApiProvider);
    this.aboutRepositoryProvider = AboutRepository_Factory.create(remoteAboutDataSourceProvider);
  }

  @Override
  public AboutRepository provideAboutRepository() {
    return aboutRepositoryProvider.get();
  }

  public static final class Builder {
    private AboutRepositoryModule aboutRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutComponent build() {
      // The module has a no-argument default, but the app component has none, so a missing one
      // stops the build with an IllegalStateException.
      if (aboutRepositoryModule == null) {
        this.aboutRepositoryModule = new AboutRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutRepositoryModule(AboutRepositoryModule aboutRepositoryModule) {
      this.aboutRepositoryModule = Preconditions.checkNotNull(aboutRepositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
