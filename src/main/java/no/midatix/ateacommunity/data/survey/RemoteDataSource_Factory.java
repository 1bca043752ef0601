/*
 * Gives Dagger a new RemoteDataSource on each get() call, built around the SurveyApi its provider
 * returns. create() wraps that provider in a new factory.
 */
package no.midatix.ateacommunity.data.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<SurveyModule.SurveyApi> apiProvider;

  public RemoteDataSource_Factory(Provider<SurveyModule.SurveyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(apiProvider.get());
  }

  public static Factory<RemoteDataSource> create(Provider<SurveyModule.SurveyApi> apiProvider) {
    return new RemoteDataSource_Factory(apiProvider);
  }
}
