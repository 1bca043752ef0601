/*
 * Assigns the presenter field of an OnBoardingItemFragment from a Dagger provider. This happens
 * either through injectMembers on an instance built by create, or through the static
 * injectPresenter with a provider passed in.
 */
package no.midatix.ateacommunity.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingItemFragment_MembersInjector
    implements MembersInjector<OnBoardingItemFragment> {
  private final Provider<OnBoardingPresenter> presenterProvider;

  public OnBoardingItemFragment_MembersInjector(
      Provider<OnBoardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingItemFragment> create(
      Provider<OnBoardingPresenter> presenterProvider) {
    return new OnBoardingItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingItemFragment instance) {
    // Fails fast on null before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Has no null check. The provider is still asked for a value before a null instance throws.
   */
  public static void injectPresenter(
      OnBoardingItemFragment instance, Provider<OnBoardingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
