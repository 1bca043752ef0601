/*
 * Sets ScannerActivity's presenter and analytics fields from two providers, calling each
 * provider's get() once per injection and throwing NullPointerException for a null activity before
 * either call.
 */
package no.midatix.ateacommunity.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  /**
   * Whether activities share a presenter is decided by this provider; the injector keeps no value
   * of its own.
   */
  private final Provider<ScannerPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public ScannerActivity_MembersInjector(
      Provider<ScannerPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ScannerActivity> create(
      Provider<ScannerPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ScannerActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
