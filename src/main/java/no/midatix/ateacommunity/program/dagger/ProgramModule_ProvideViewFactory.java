/*
 * Provides ProgramContract.View by delegating to ProgramModule. get rejects a null result with an
 * exception carrying the message below, while proxyProvideView calls the module directly and
 * returns whatever it gives.
 */
package no.midatix.ateacommunity.program.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.midatix.ateacommunity.program.ProgramContract;

public final class ProgramModule_ProvideViewFactory implements Factory<ProgramContract.View> {
  private final ProgramModule module;

  public ProgramModule_ProvideViewFactory(ProgramModule module) {
    this.module = module;
  }

  @Override
  public ProgramContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramContract.View> create(ProgramModule module) {
    return new ProgramModule_ProvideViewFactory(module);
  }

  public static ProgramContract.View proxyProvideView(ProgramModule instance) {
    return instance.provideView();
  }
}
