/*
 * Drives the event detail screen. loadEventDetail reads the current event id from the stored user
 * profile, then requests the event from the event repository and the user's ticket from the ticket
 * repository, pushing the results to the view. The view must be supplied through setView
 * beforehand. The pending ticket request is kept in a field that blocks repeat loads until one of
 * its callbacks clears it. The open* methods each start another activity from the given one,
 * passing any needed values as intent extras.
 */
package no.midatix.ateacommunity.event;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import javax.inject.Inject;

import no.midatix.ateacommunity.about.AboutActivity;
import no.midatix.ateacommunity.allergy.AllergyActivity;
import no.midatix.ateacommunity.bustransport.RouteSelectorActivity;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.MainHandler;
import no.midatix.ateacommunity.data.bustransport.BusStopDetail;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.venue.TicketBarcodeActivity;
import no.midatix.ateacommunity.venue.VenueActivity;

public class EventDetailPresenter implements EventDetailContract.Presenter {

    final UserProfileRepository userProfileRepository;
    final EventRepository eventRepository;
    final TicketRepository repository;

    protected final Context context;

    // Pending ticket request; while set, further loads are skipped.
    private Invocation ongoing;

    /**
     * Assigned only through setView; loadEventDetail and its callbacks use it directly, so setView
     * must run first.
     */
    EventDetailContract.View view;

    @Inject
    public EventDetailPresenter(Context context,
                                UserProfileRepository userProfileRepository,
                                EventRepository eventRepository,
                                @MainHandler Handler mHandler,
                                TicketRepository repository) {
        this.context = context;
        this.userProfileRepository = userProfileRepository;
        this.eventRepository = eventRepository;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadEventDetail() {
        // Only the ticket request is tracked, so a call made while the ticket is still pending
        // also skips the event detail request.
        if (ongoing != null) return;

        final UserProfile userProfile = userProfileRepository.getUserProfile();
        final String eventId = userProfile.getCurrentEventId();

        // Turned off by either event callback, fresh or cached; the ticket callbacks never touch
        // the indicator.
        view.setLoadingIndicator(true);

        // userProfile is final so the anonymous callbacks can capture it and show the user's name
        // alongside the event.
        eventRepository.getEventDetail(eventId, new RepoCallback<Event>(view) {
            @Override
            public void onDataLoaded(Event data) {
                EventDetailPresenter.this.view.setLoadingIndicator(false);
                EventDetailPresenter.this.view.showEventDetail(data, userProfile.getName());
            }

            @Override
            public void onCacheLoaded(Event data) {
                EventDetailPresenter.this.view.setLoadingIndicator(false);
                EventDetailPresenter.this.view.showEventDetail(data, userProfile.getName());
            }
        });

        // The returned invocation becomes the in-flight marker; each override below resets it, and
        // without that, later loads would be skipped for the presenter's lifetime.
        ongoing = repository.getTicket(eventId, new RepoCallback<Ticket>(view) {
            @Override
            public void onDataLoaded(Ticket data) {
                // Only fresh ticket data reaches the view; a cached ticket just ends the pending
                // state.
                EventDetailPresenter.this.view.setEventDetail(data);
                ongoing = null;
            }

            @Override
            public void onCacheLoaded(Ticket data) {
                ongoing = null;
            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable error) {
                // Clearing the marker on the error path lets a later loadEventDetail retry; the
                // base callback then handles the error.
                ongoing = null;
                super.onDataNotAvailable(view, error);
            }
        });
    }

    @Override
    public void stop() {
    }

    @Override
    public void openAboutPage(FragmentActivity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openAllergyEditor(FragmentActivity activity, String allergy) {
        Intent intent = new Intent(activity, AllergyActivity.class);
        // The key is a literal here, unlike the constants used for the other activities, so the
        // receiving side must use exactly the same string.
        intent.putExtra("PARAM_ALLERGY", allergy);
        activity.startActivity(intent);
    }

    @Override
    public void openRouteSelector(FragmentActivity activity, BusStopDetail[] selectedBusStops, boolean isComingBus) {
        Intent intent = new Intent(activity, RouteSelectorActivity.class);
        // Both extras use keys defined on RouteSelectorActivity.
        intent.putExtra(RouteSelectorActivity.SELECTED_BUS_STOPS, selectedBusStops);
        intent.putExtra(RouteSelectorActivity.IS_COMING_BUS, isComingBus);
        activity.startActivity(intent);
    }

    /**
     * Takes the concrete fragment rather than the contract's view interface.
     */
    public void setView(EventDetailFragment view) {
        this.view = view;
    }

    public void openMapPage(FragmentActivity activity) {
        Intent intent = new Intent(activity, VenueActivity.class);
        activity.startActivity(intent);
    }

    public  void openTicketBarcodeView(FragmentActivity activity, String barcode) {
        Intent intent = new Intent(activity, TicketBarcodeActivity.class);
        // The barcode string is passed unchanged under the key defined on TicketBarcodeActivity.
        intent.putExtra(TicketBarcodeActivity.PARAM_BAR_CODE, barcode);
        activity.startActivity(intent);
    }
}
