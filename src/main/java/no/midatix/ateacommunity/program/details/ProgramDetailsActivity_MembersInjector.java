/*
 * Sets ProgramDetailsActivity's presenter and analytics fields from two providers, one get() per
 * field on each injection. injectMembers fills both and rejects a null activity; the two static
 * helpers each fill a single field and do not check for null.
 */
package no.midatix.ateacommunity.program.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;

public final class ProgramDetailsActivity_MembersInjector implements MembersInjector<ProgramDetailsActivity> {
  /**
   * Each get() may return a new or a shared presenter, as this provider decides; the injector does
   * not cache it.
   */
  private final Provider<ProgramDetailsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProgramDetailsActivity_MembersInjector(
      Provider<ProgramDetailsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ProgramDetailsActivity> create(
      Provider<ProgramDetailsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ProgramDetailsActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ProgramDetailsActivity instance) {
    // A null activity fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(
      ProgramDetailsActivity instance, Provider<ProgramDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(ProgramDetailsActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
