/*
 * Loads the current event's details for the venue view and opens either an external map app or the
 * in-app map image screen. loadVenue reads the current event id from the profile repository and
 * asks the event repository for that event's details. Both cached and fresh results are posted to
 * the main thread, stored in the event field and passed to showVenue, so the view can be filled
 * twice. openMap() relies on that stored event and does nothing until a result has arrived.
 */
package no.midatix.ateacommunity.venue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class VenuePresenter implements VenueContract.Presenter {

    private final Context context;
    private final VenueContract.View view;
    private final UserProfileRepository userProfileRepository;
    private final EventRepository eventRepository;
    /**
     * Null until the first cached or fresh result; it is written only inside runnables posted to
     * the main looper.
     */
    private Event event;

    @Inject
    public VenuePresenter(Context context,
                          VenueContract.View view,
                          UserProfileRepository userProfileRepository,
                          EventRepository eventRepository) {
        this.context = context;
        this.view = view;
        this.userProfileRepository = userProfileRepository;
        this.eventRepository = eventRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadVenue() {
        String currentEventId = userProfileRepository.getCurrentEventId();
        eventRepository.getEventDetail(currentEventId, new RepoCallback<Event>(view) {
            @Override
            public void onDataLoaded(final Event data) {
                // Posting to the main looper keeps the field write and the view update on the UI
                // thread, whichever thread delivers the callback.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        event = data;
                        view.showVenue(data);
                    }
                });
            }

            @Override
            public void onCacheLoaded(final Event data) {
                // A cached result is shown right away; a later onDataLoaded call overwrites both
                // the field and the view.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        event = data;
                        view.showVenue(data);
                    }
                });
            }
        });
    }

    @Override
    public void openMap(String uri) {
        try {
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // NEW_TASK lets startActivity work when the injected context is not an Activity.
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Only start if some app can handle the URI
            if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mapIntent);
            }
        } catch (Throwable t) {
            // Any failure while parsing or launching is printed and then ignored, so the caller is
            // never told about it.
            t.printStackTrace();
        }
    }

    public void openMapImage(FragmentActivity activity, Event data) {
        Intent intent = new Intent(activity, MapImageActivity.class);
        // Only the image URL is passed on; the receiving activity does not get the rest of the
        // event.
        intent.putExtra(MapImageActivity.PARAM_IMAGE_URL, data.realmGet$venueImageUrl());
        activity.startActivity(intent);
    }

    @Override
    public void openMap() {
        // Before loadVenue has delivered a result, the menu action is silently ignored.
        if (null != event) {
            openMap(event.realmGet$venueGoogleMapUrl());
        }
    }
}
