/*
 * Builds ProgramDetailsPresenter objects for injection: each get() asks all four providers for a
 * value, passes them to the constructor, then runs the members injector on the new presenter
 * before returning it. That injector calls setupListeners, so listeners are set up only after the
 * constructor has finished and every dependency is in place. create is a static shortcut for the
 * constructor and adds no caching, so every get() yields a separate presenter.
 */
package no.midatix.ateacommunity.program.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.program.ProgramRepository;

public final class ProgramDetailsPresenter_Factory implements Factory<ProgramDetailsPresenter> {
  /**
   * Runs after construction on every presenter this factory builds.
   */
  private final MembersInjector<ProgramDetailsPresenter> programDetailsPresenterMembersInjector;

  private final Provider<ProgramDetailsContract.View> viewProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ProgramRepository> programRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProgramDetailsPresenter_Factory(
      MembersInjector<ProgramDetailsPresenter> programDetailsPresenterMembersInjector,
      Provider<ProgramDetailsContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.programDetailsPresenterMembersInjector = programDetailsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.programRepositoryProvider = programRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgramDetailsPresenter get() {
    // MembersInjectors.injectMembers returns the presenter it was given, with its members
    // injected.
    return MembersInjectors.injectMembers(
        programDetailsPresenterMembersInjector,
        new ProgramDetailsPresenter(
            viewProvider.get(),
            userProfileRepositoryProvider.get(),
            programRepositoryProvider.get(),
            analyticsProvider.get()));
  }

  public static Factory<ProgramDetailsPresenter> create(
      MembersInjector<ProgramDetailsPresenter> programDetailsPresenterMembersInjector,
      Provider<ProgramDetailsContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProgramDetailsPresenter_Factory(
        programDetailsPresenterMembersInjector,
        viewProvider,
        userProfileRepositoryProvider,
        programRepositoryProvider,
        analyticsProvider);
  }
}
