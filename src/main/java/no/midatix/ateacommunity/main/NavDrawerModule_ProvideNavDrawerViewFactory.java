/*
 * Wraps NavDrawerModule as a Dagger Factory: get calls the module's provider method on each call
 * and rejects a null result, while the static proxy calls the same method without that check.
 */
package no.midatix.ateacommunity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.midatix.ateacommunity.main.drawer.NavDrawerContract;

public final class NavDrawerModule_ProvideNavDrawerViewFactory implements Factory<NavDrawerContract.View> {
  private final NavDrawerModule module;

  public NavDrawerModule_ProvideNavDrawerViewFactory(NavDrawerModule module) {
    this.module = module;
  }

  @Override
  public NavDrawerContract.View get() {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideNavDrawerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavDrawerContract.View> create(NavDrawerModule module) {
    return new NavDrawerModule_ProvideNavDrawerViewFactory(module);
  }

  /** Proxies {@link NavDrawerModule#provideNavDrawerView()}. */
  public static NavDrawerContract.View proxyProvideNavDrawerView(NavDrawerModule instance) {
    return instance.provideNavDrawerView();
  }
}
