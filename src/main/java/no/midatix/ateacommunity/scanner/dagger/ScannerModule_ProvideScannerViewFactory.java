/*
 * Wraps ScannerModule's view binding as a Factory. get asks the module on every call and turns a
 * null result into a NullPointerException with the message shown. The static proxy calls the same
 * method without that check.
 */
package no.midatix.ateacommunity.scanner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.midatix.ateacommunity.scanner.ScannerContract;

public final class ScannerModule_ProvideScannerViewFactory implements Factory<ScannerContract.View> {
  private final ScannerModule module;

  public ScannerModule_ProvideScannerViewFactory(ScannerModule module) {
    this.module = module;
  }

  @Override
  public ScannerContract.View get() {
    // The module returns the view it was built with, so a module built with null fails here on
    // first use rather than when the module is created.
    return Preconditions.checkNotNull(
        module.provideScannerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScannerContract.View> create(ScannerModule module) {
    return new ScannerModule_ProvideScannerViewFactory(module);
  }

  /** Proxies {@link ScannerModule#provideScannerView()}. */
  public static ScannerContract.View proxyProvideScannerView(ScannerModule instance) {
    return instance.provideScannerView();
  }
}
