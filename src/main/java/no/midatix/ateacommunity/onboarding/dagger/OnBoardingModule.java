/*
 * Hands a view given at construction to Dagger as the OnBoardingContract.View binding, unchanged
 * on every call.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import dagger.Provides;

import no.midatix.ateacommunity.onboarding.OnBoardingContract;

@dagger.Module
public class OnBoardingModule {

  private final OnBoardingContract.View view;

  public OnBoardingModule(OnBoardingContract.View view) {
    this.view = view;
  }

  @Provides
  OnBoardingContract.View provideOnBoardingView() {
    return view;
  }

}
