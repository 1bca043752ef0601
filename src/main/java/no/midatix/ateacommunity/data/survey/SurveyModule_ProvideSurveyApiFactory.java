/*
 * Supplies SurveyApi to Dagger by asking the module to build one from the Retrofit the provider
 * returns, on every get() call. The result is null-checked, so a null from provideSurveyApi fails
 * at once with a clear message instead of being injected.
 */
package no.midatix.ateacommunity.data.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SurveyModule_ProvideSurveyApiFactory implements Factory<SurveyModule.SurveyApi> {
  private final SurveyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SurveyModule_ProvideSurveyApiFactory(
      SurveyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyModule.SurveyApi get() {
    return Preconditions.checkNotNull(
        module.provideSurveyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SurveyModule.SurveyApi> create(SurveyModule module, Provider<Retrofit> retrofitProvider) {
    return new SurveyModule_ProvideSurveyApiFactory(module, retrofitProvider);
  }
}
