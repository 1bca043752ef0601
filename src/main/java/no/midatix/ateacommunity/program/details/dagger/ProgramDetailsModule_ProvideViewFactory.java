/*
 * Supplies the details view on demand by delegating to ProgramDetailsModule.provideView; create
 * wraps a single module instance in a factory.
 */
package no.midatix.ateacommunity.program.details.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.midatix.ateacommunity.program.details.ProgramDetailsContract;

public final class ProgramDetailsModule_ProvideViewFactory
    implements Factory<ProgramDetailsContract.View> {
  private final ProgramDetailsModule module;

  public ProgramDetailsModule_ProvideViewFactory(ProgramDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProgramDetailsContract.View get() {
    // Throws NullPointerException with this message if the module holds a null view, because the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramDetailsContract.View> create(ProgramDetailsModule module) {
    return new ProgramDetailsModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ProgramDetailsModule#provideView()}. */
  public static ProgramDetailsContract.View proxyProvideView(ProgramDetailsModule instance) {
    // Unlike get, this returns the module's view directly, with no null check.
    return instance.provideView();
  }
}
