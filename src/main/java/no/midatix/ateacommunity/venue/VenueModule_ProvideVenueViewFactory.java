/*
 * Wraps VenueModule's view method as a Factory and checks that the view it supplies is not null.
 */
package no.midatix.ateacommunity.venue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenueModule_ProvideVenueViewFactory implements Factory<VenueContract.View> {
  private final VenueModule module;

  public VenueModule_ProvideVenueViewFactory(VenueModule module) {
    this.module = module;
  }

  @Override
  public VenueContract.View get() {
    // If the module was built with a null view, get throws here with this message.
    return Preconditions.checkNotNull(
        module.provideVenueView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VenueContract.View> create(VenueModule module) {
    return new VenueModule_ProvideVenueViewFactory(module);
  }

  /** Proxies {@link VenueModule#provideVenueView()}. */
  public static VenueContract.View proxyProvideVenueView(VenueModule instance) {
    // Calls the module directly and skips the null check done in get.
    return instance.provideVenueView();
  }
}
