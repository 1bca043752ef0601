/*
 * Fills LoginFragment's presenter field from an OnBoardingPresenter provider. injectMembers()
 * rejects a null fragment before the assignment, while the static injectPresenter() makes the same
 * assignment without that check.
 */
package no.midatix.ateacommunity.onboarding.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.onboarding.OnBoardingPresenter;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<OnBoardingPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<OnBoardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<OnBoardingPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so injecting the same fragment twice may replace
    // its presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * With a null fragment, this fails on the field write rather than with the explicit message
   * above.
   */
  public static void injectPresenter(
      LoginFragment instance, Provider<OnBoardingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
