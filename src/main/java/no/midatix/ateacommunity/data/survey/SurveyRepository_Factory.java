/*
 * Supplies SurveyRepository to Dagger. Each get() builds a new repository around the
 * RemoteDataSource the provider returns, and create() wraps that provider in a factory.
 */
package no.midatix.ateacommunity.data.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public SurveyRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SurveyRepository get() {
    return new SurveyRepository(remoteDataSourceProvider.get());
  }

  public static Factory<SurveyRepository> create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new SurveyRepository_Factory(remoteDataSourceProvider);
  }
}
