/*
 * Builds a ProgramPresenter from three providers: the view, the user profile repository and the
 * program repository. Each call to get asks every provider for its current instance and passes
 * them to a new presenter, so repeated calls yield separate presenters. The static create method
 * wraps the same three providers in a factory.
 */
package no.midatix.ateacommunity.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.program.ProgramRepository;

public final class ProgramPresenter_Factory implements Factory<ProgramPresenter> {
  /**
   * Supplies the view handed to the presenter; the providers are held as given and only queried
   * when get runs.
   */
  private final Provider<ProgramContract.View> viewProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ProgramRepository> programRepositoryProvider;

  public ProgramPresenter_Factory(
      Provider<ProgramContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.programRepositoryProvider = programRepositoryProvider;
  }

  @Override
  public ProgramPresenter get() {
    // The providers are queried in argument order (view, profile repository, program repository)
    // each time, and no presenter is cached between calls.
    return new ProgramPresenter(
        viewProvider.get(), userProfileRepositoryProvider.get(), programRepositoryProvider.get());
  }

  public static Factory<ProgramPresenter> create(
      Provider<ProgramContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider) {
    return new ProgramPresenter_Factory(
        viewProvider, userProfileRepositoryProvider, programRepositoryProvider);
  }
}
