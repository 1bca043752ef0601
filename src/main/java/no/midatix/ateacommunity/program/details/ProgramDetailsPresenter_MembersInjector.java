/*
 * Completes a ProgramDetailsPresenter after construction by calling its setupListeners method;
 * this injector holds no providers, and both injectMembers and the static helper make only that
 * call, the former after rejecting null.
 */
package no.midatix.ateacommunity.program.details;

import dagger.MembersInjector;

public final class ProgramDetailsPresenter_MembersInjector
    implements MembersInjector<ProgramDetailsPresenter> {
  @Override
  public void injectMembers(ProgramDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<ProgramDetailsPresenter> create() {
    return new ProgramDetailsPresenter_MembersInjector();
  }

  public static void injectSetupListeners(ProgramDetailsPresenter instance) {
    instance.setupListeners();
  }
}
