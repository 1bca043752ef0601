/*
 * Builds VenuePresenter instances from four providers: context, view, user profile repository and
 * event repository. Each call to get asks every provider once, in constructor argument order.
 * Every call therefore makes a new presenter from whatever the providers return at that moment.
 * The static create method and the public constructor are two equivalent ways to build the
 * factory.
 */
package no.midatix.ateacommunity.venue;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class VenuePresenter_Factory implements Factory<VenuePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<VenueContract.View> viewProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public VenuePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<VenueContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public VenuePresenter get() {
    // No presenter is cached, so two get calls return two distinct presenters, even when the
    // providers return the same objects.
    return new VenuePresenter(
        contextProvider.get(),
        viewProvider.get(),
        userProfileRepositoryProvider.get(),
        eventRepositoryProvider.get());
  }

  public static Factory<VenuePresenter> create(
      Provider<Context> contextProvider,
      Provider<VenueContract.View> viewProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new VenuePresenter_Factory(
        contextProvider, viewProvider, userProfileRepositoryProvider, eventRepositoryProvider);
  }

  /** Proxies {@link VenuePresenter#VenuePresenter(Context, VenueContract.View, UserProfileRepository, EventRepository)}. */
  public static VenuePresenter newVenuePresenter(
      Context context,
      Object view,
      UserProfileRepository userProfileRepository,
      EventRepository eventRepository) {
    // The view arrives as Object and is cast here, so a value that is not a VenueContract.View
    // fails with a ClassCastException at this point.
    return new VenuePresenter(
        context, (VenueContract.View) view, userProfileRepository, eventRepository);
  }
}
