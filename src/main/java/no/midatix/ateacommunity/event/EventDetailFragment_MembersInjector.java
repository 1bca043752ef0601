/*
 * Assigns the fragment's presenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException, while the static injectPresenter makes the same assignment without
 * that check.
 */
package no.midatix.ateacommunity.event;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector
    implements MembersInjector<EventDetailFragment> {
  private final Provider<EventDetailPresenter> presenterProvider;

  public EventDetailFragment_MembersInjector(Provider<EventDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<EventDetailPresenter> presenterProvider) {
    return new EventDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so the fragment keeps whatever instance it
    // returned at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EventDetailFragment instance, Provider<EventDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
