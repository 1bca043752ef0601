/*
 * Sets AllergyFragment's presenter field from a Provider. injectMembers throws
 * NullPointerException on a null fragment, while the static injectPresenter does the same
 * assignment without that check. Each call asks the provider again, so whether fragments share a
 * presenter depends on that provider.
 */
package no.midatix.ateacommunity.allergy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergyFragment_MembersInjector implements MembersInjector<AllergyFragment> {
  private final Provider<AllergyPresenter> presenterProvider;

  public AllergyFragment_MembersInjector(Provider<AllergyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllergyFragment> create(
      Provider<AllergyPresenter> presenterProvider) {
    return new AllergyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllergyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AllergyFragment instance, Provider<AllergyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
