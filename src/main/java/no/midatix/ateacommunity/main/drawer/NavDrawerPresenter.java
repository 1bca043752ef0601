/*
 * Loads events and the user profile through repositories and pushes them to the drawer view.
 * Events are split into upcoming and archived lists, sorted, and if the profile has no current
 * event, the first upcoming event (or else the first archived one) is saved as current. Geofences
 * are scheduled for the upcoming list once, after checking location permission, with the
 * permission result arriving through onRequestPermissionsResult. start shows the loading state and
 * loads; stop cancels the event call and drops the view, after which bindEvents and the profile
 * callbacks return early.
 */
package no.midatix.ateacommunity.main.drawer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.about.GdprActivity;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.geofence.GeofencingScheduler;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;
import no.midatix.ateacommunity.profile.userprofile.UserProfileActivity;

/**
 * Listens to user actions from the UI ({@link NavDrawer}), retrieves the data and updates the
 * UI as required.
 */
public class NavDrawerPresenter implements NavDrawerContract.Presenter {
    /**
     * Request code passed to requestPermissions; the activity's permission result is routed back
     * to onRequestPermissionsResult.
     */
    static public final int PERMISSIONS_REQUEST_FINE_GPS = 10_010;
    NavDrawerContract.View view;
    private LoginRepository loginRepository;
    @Inject EventRepository eventRepo;
    @Inject UserProfileRepository profileRepo;
    @Inject Analytics analytics;
    /**
     * Kept so stop can cancel an event load still in flight.
     */
    private Invocation<List<Event>> ongoingEventsCall;

    private final GeofencingScheduler geofencingScheduler;

    // Upcoming events to schedule geofences for; set once, on the first bind
    private ArrayList<Event> upcomingEvents;

    @Inject
    public NavDrawerPresenter(NavDrawerContract.View view, LoginRepository loginRepo) {
        this.view = view;
        this.loginRepository = loginRepo;
        // Built from the view's context at construction time, so the view must be usable when the
        // presenter is created.
        geofencingScheduler = new GeofencingScheduler(view.getContext());
    }

    @Override
    public void loadEvents() {
        // Cached and freshly loaded events both go through bindEvents, so the list can be drawn
        // twice for one load.
        ongoingEventsCall = eventRepo.getEvents(new RepoCallback<List<Event>>(view) {
            @Override
            public void onDataLoaded(List<Event> data) {
                bindEvents(data);
            }

            @Override
            public void onCacheLoaded(List<Event> cache) {
                bindEvents(cache);
            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable error) {
                // A null view passed by the callback means the drawer was detached; nothing is
                // shown in that case.
                if (view == null) {
                    return;
                } else {
                    ongoingEventsCall = null;
                }

                view.setLoadingIndicator(false);
                view.showError(error.toString());
            }
        });

        // Only the loaded profile reaches the header; the cached profile is ignored.
        profileRepo.getUserProfile(new RepoCallback<UserProfile>(view) {
            @Override
            public void onDataLoaded(UserProfile data) {
                if (NavDrawerPresenter.this.view != null) {
                    NavDrawerPresenter.this.view.showProfile(data);
                }
            }

            @Override
            public void onCacheLoaded(UserProfile cache) {

            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable error) {
                if (NavDrawerPresenter.this.view == null) {
                    return;
                }

                NavDrawerPresenter.this.view.setLoadingIndicator(false);
                NavDrawerPresenter.this.view.showError(error.toString());
            }
        });
    }

    private void bindEvents(List<Event> data) {
        // The view has been detached
        if (view == null) {
            return;
        }

        ArrayList<Event> upcoming = new ArrayList<>();
        ArrayList<Event> archived = new ArrayList<>();
        for (Event e : data) {
            // Any kind other than KIND_UPCOMING, including null, puts the event in the archived
            // list.
            if (Event.KIND_UPCOMING.equals(e.realmGet$kind())) {
                upcoming.add(e);
            } else {
                archived.add(e);
            }
        }
        Collections.sort(upcoming, new Comparator<Event>() {
            @Override
            public int compare(Event o1, Event o2) {
                // Ascending by start date, so the soonest upcoming event is first.
                return o1.realmGet$startDate().compareTo(o2.realmGet$startDate());
            }
        });
        Collections.sort(archived, new Comparator<Event>() {
            @Override
            public int compare(Event o1, Event o2) {
                // Arguments swapped to sort descending, so the most recent archived event is
                // first.
                return o2.realmGet$startDate().compareTo(o1.realmGet$startDate());
            }
        });
        //如果bind在之前尚未选取event,应该自动选取.(自动选定最新一个upcoming)
        String currentEventId = profileRepo.getUserProfile().getCurrentEventId();
        // With no saved event, the earliest upcoming event is chosen, or else the latest archived
        // one; with both lists empty, currentEventId stays null and no row is selected.
        if (currentEventId == null) {
            if (upcoming.size() > 0) {
                currentEventId = upcoming.get(0).realmGet$id();
                profileRepo.saveCurrentEvent(upcoming.get(0));
            } else if (archived.size() > 0) {
                currentEventId = archived.get(0).realmGet$id();
                profileRepo.saveCurrentEvent(archived.get(0));
            }
        }

        view.setLoadingIndicator(false);
        view.showEvents(upcoming, archived, currentEventId);

        // Runs on every bind, but scheduleGeofencing acts only on the first call.
        scheduleGeofencing(upcoming);
    }

    private void scheduleGeofencing(ArrayList<Event> upcoming) {
        // The first list passed in is kept, even if empty, and later binds such as fresh data
        // after a cache hit do not reschedule.
        if (upcomingEvents != null) {
            return;
        } else {
            upcomingEvents = upcoming;
        }

        // Check for location permission
        if (!hasFineGpsPermission()) {
            // The request is asynchronous; scheduling then happens in onRequestPermissionsResult
            // if the user grants it.
            ActivityCompat.requestPermissions(view.getViewActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_FINE_GPS);
        } else {
            geofencingScheduler.schedulePoi(this.upcomingEvents);
        }
    }

    @Override
    public void setActiveEvent(@NonNull Event active) {
        profileRepo.saveCurrentEvent(active);
    }

    @Override
    public void logOut(Context context) {
        analytics.logOut();
        loginRepository.logOut();

        Intent i = new Intent(context, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    @Override
    public void openProfileView(Context context) {
        Intent i = new Intent(context, UserProfileActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, as a single permission was requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            geofencingScheduler.schedulePoi(this.upcomingEvents);
        }
    }

    /**
     * Opens the consent screen only when GdprActivity reports it has not been accepted yet.
     */
    public void checkGdpr(Context context) {
        if (!GdprActivity.isGdprAccepted(context)) {
            Intent i = new Intent(context, GdprActivity.class);
            context.startActivity(i);
        }
    }

    @Override
    public void start() {
        // The loading state set here is cleared in bindEvents or in a failure callback.
        view.setLoadingIndicator(true);
        loadEvents();
    }

    @Override
    public void stop() {
        if (ongoingEventsCall != null) {
            ongoingEventsCall.cancel();
        }
        // Nulling the view makes later event and profile callbacks return without touching the
        // detached drawer.
        this.view = null;
    }

    /* Checks if the application has the fine location permission */
    private boolean hasFineGpsPermission() {
        return ContextCompat.checkSelfPermission(
                view.getViewActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

}
