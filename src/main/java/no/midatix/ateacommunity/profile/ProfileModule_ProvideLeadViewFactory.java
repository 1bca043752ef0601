/*
 * Hands the profile screen's view to Dagger by calling ProfileModule.provideLeadView on each get.
 */
package no.midatix.ateacommunity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideLeadViewFactory implements Factory<ProfileContract.View> {
  private final ProfileModule module;

  public ProfileModule_ProvideLeadViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // dependency.
    return Preconditions.checkNotNull(module.provideLeadView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View> create(ProfileModule module) {
    return new ProfileModule_ProvideLeadViewFactory(module);
  }

  /** Proxies {@link ProfileModule#provideLeadView()}. */
  public static ProfileContract.View proxyProvideLeadView(ProfileModule instance) {
    // Unlike get, this path does no null check.
    return instance.provideLeadView();
  }
}
