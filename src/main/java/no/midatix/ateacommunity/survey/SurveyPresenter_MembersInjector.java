/*
 * Fills a SurveyPresenter's repo and userProfileRepository fields from Dagger providers. create
 * builds an injector that holds both providers. injectMembers asks each provider for a value on
 * every call, so whether presenters share instances depends on how the providers are scoped. The
 * static injectRepo and injectUserProfileRepository helpers set one field each, for callers that
 * inject fields separately.
 */
package no.midatix.ateacommunity.survey;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.survey.SurveyRepository;

public final class SurveyPresenter_MembersInjector implements MembersInjector<SurveyPresenter> {
  private final Provider<SurveyRepository> repoProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public SurveyPresenter_MembersInjector(
      Provider<SurveyRepository> repoProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  public static MembersInjector<SurveyPresenter> create(
      Provider<SurveyRepository> repoProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new SurveyPresenter_MembersInjector(repoProvider, userProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(SurveyPresenter instance) {
    // A null presenter fails here with a clear message, not at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repo = repoProvider.get();
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on instance.
   */
  public static void injectRepo(
      SurveyPresenter instance, Provider<SurveyRepository> repoProvider) {
    instance.repo = repoProvider.get();
  }

  public static void injectUserProfileRepository(
      SurveyPresenter instance,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    instance.userProfileRepository = userProfileRepositoryProvider.get();
  }
}
