/*
 * Fills a MainActivity's nav drawer presenter and analytics fields from two Dagger providers.
 * create builds the injector, and injectMembers runs on an activity that already exists, rejecting
 * null before either provider is asked for a value.
 */
package no.midatix.ateacommunity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.main.drawer.NavDrawerPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavDrawerPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public MainActivity_MembersInjector(
      Provider<NavDrawerPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavDrawerPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new MainActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before analytics; each get may return a new object unless that provider
    // is scoped.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
