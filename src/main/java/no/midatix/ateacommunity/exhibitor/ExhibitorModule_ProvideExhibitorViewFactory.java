/*
 * Dagger factory returning the view held by an ExhibitorModule. Every get returns the same view
 * object the module was built with.
 */
package no.midatix.ateacommunity.exhibitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExhibitorModule_ProvideExhibitorViewFactory
    implements Factory<ExhibitorContract.View> {
  private final ExhibitorModule module;

  public ExhibitorModule_ProvideExhibitorViewFactory(ExhibitorModule module) {
    this.module = module;
  }

  @Override
  public ExhibitorContract.View get() {
    // A module built with a null view makes this throw a NullPointerException on the first get.
    return Preconditions.checkNotNull(
            module.provideExhibitorView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExhibitorContract.View> create(ExhibitorModule module) {
    return new ExhibitorModule_ProvideExhibitorViewFactory(module);
  }

  /** Proxies {@link ExhibitorModule#provideExhibitorView()}. */
  public static ExhibitorContract.View proxyProvideExhibitorView(ExhibitorModule instance) {
    return instance.provideExhibitorView();
  }
}
