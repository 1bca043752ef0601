/*
 * Sets a LeadFragment's presenter field from a Provider, asking the provider for a value on each
 * injection call.
 */
package no.midatix.ateacommunity.profile.lead;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadFragment_MembersInjector implements MembersInjector<LeadFragment> {
  private final Provider<LeadPresenter> presenterProvider;

  public LeadFragment_MembersInjector(Provider<LeadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadFragment> create(Provider<LeadPresenter> presenterProvider) {
    return new LeadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeadFragment instance) {
    // A null fragment is rejected with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form without the null check, so a null instance fails on the field write itself.
   */
  public static void injectPresenter(
      LeadFragment instance, Provider<LeadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
