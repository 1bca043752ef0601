/*
 * Builds an EventDetailPresenter from five providers. get() asks each provider for a value and
 * passes the results to the presenter's constructor, so every call constructs a new presenter. The
 * static create only wraps the given providers in a new factory.
 */
package no.midatix.ateacommunity.event;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepository;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<Handler> mainHandlerProvider;

  /**
   * Supplies the TicketRepository, which is the constructor's last argument.
   */
  private final Provider<TicketRepository> repositoryProvider;

  public EventDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<TicketRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // Arguments follow the constructor's order: Context, UserProfileRepository, EventRepository,
    // Handler, TicketRepository. The five types all differ, so a mismatch with a changed
    // constructor fails to compile rather than swapping values silently.
    return new EventDetailPresenter(
        contextProvider.get(),
        userProfileRepositoryProvider.get(),
        eventRepositoryProvider.get(),
        mainHandlerProvider.get(),
        repositoryProvider.get());
  }

  public static Factory<EventDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<TicketRepository> repositoryProvider) {
    return new EventDetailPresenter_Factory(
        contextProvider,
        userProfileRepositoryProvider,
        eventRepositoryProvider,
        mainHandlerProvider,
        repositoryProvider);
  }
}
