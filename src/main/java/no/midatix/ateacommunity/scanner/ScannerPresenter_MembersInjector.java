/*
 * Performs method injection for ScannerPresenter, which consists only of calling setupListeners.
 */
package no.midatix.ateacommunity.scanner;

import dagger.MembersInjector;

public final class ScannerPresenter_MembersInjector
    implements MembersInjector<ScannerPresenter> {
  @Override
  public void injectMembers(ScannerPresenter instance) {
    // A null instance fails at once with a NullPointerException rather than at setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<ScannerPresenter> create() {
    return new ScannerPresenter_MembersInjector();
  }

  public static void injectSetupListeners(ScannerPresenter instance) {
    instance.setupListeners();
  }
}
