/*
 * Supplies the onboarding view held by an OnBoardingModule to the Dagger graph. get() asks the
 * module on each call and fails on null. create() and the static proxy let generated components
 * build the factory or call the module directly.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.midatix.ateacommunity.onboarding.OnBoardingContract;

public final class OnBoardingModule_ProvideOnBoardingViewFactory
    implements Factory<OnBoardingContract.View> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideOnBoardingViewFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingContract.View get() {
    // A null view passed to the OnBoardingModule constructor surfaces here as a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
            module.provideOnBoardingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingContract.View> create(OnBoardingModule module) {
    return new OnBoardingModule_ProvideOnBoardingViewFactory(module);
  }

  /** Proxies {@link OnBoardingModule#provideOnBoardingView()}. */
  public static OnBoardingContract.View proxyProvideOnBoardingView(OnBoardingModule instance) {
    // Unlike get(), returns the module's view with no null check.
    return instance.provideOnBoardingView();
  }
}
