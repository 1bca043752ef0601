/*
 * Assigns a VenueFragment's presenter from the supplied provider, either through the
 * MembersInjector interface or through the static helper.
 */
package no.midatix.ateacommunity.venue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueFragment_MembersInjector implements MembersInjector<VenueFragment> {
  private final Provider<VenuePresenter> presenterProvider;

  public VenueFragment_MembersInjector(Provider<VenuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenueFragment> create(Provider<VenuePresenter> presenterProvider) {
    return new VenueFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VenueFragment instance) {
    // Null is rejected with a clear message before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the assignment
   * itself.
   */
  public static void injectPresenter(VenueFragment instance, Provider<VenuePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
