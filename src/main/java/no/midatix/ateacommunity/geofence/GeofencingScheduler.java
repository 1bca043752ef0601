/*
 * Registers one LocationManager proximity alert for each event that has a location. Each alert
 * broadcasts to EnteredReceiver with the event id as the EVENT_ID extra. On an entering broadcast,
 * the receiver launches SplashScreenActivity in a new task. schedulePoi must run before any alert
 * can fire.
 */
package no.midatix.ateacommunity.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import java.util.List;

import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.splashscreen.SplashScreenActivity;

/**
 * Registers an area around each upcoming event's venue; entering one opens the app.
 */
public class GeofencingScheduler {

    private final Context context;

    public GeofencingScheduler(Context context) {
        // Keeps the application context, so the scheduler holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    /** Needs the fine location permission, which the caller has checked. */
    @SuppressLint("MissingPermission")
    public void schedulePoi(List<Event> events) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);
            // Events without a location are skipped, but the index still advances, so request
            // codes stay tied to list position.
            if (event.realmGet$location() == null) {
                continue;
            }
            Intent intent = new Intent(context, EnteredReceiver.class).putExtra("EVENT_ID", event.realmGet$id());
            // The list index is the request code, giving one PendingIntent per position. With
            // FLAG_UPDATE_CURRENT, scheduling the same position again replaces its EVENT_ID extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // An expiration of -1 keeps the alert with no time limit.
            locationManager.addProximityAlert(event.getVenueLatitude(), event.getVenueLongitude(),
                    event.getVenueRadius(), -1, pendingIntent);
        }
    }

    /** Opens the app when the device enters a venue's area. */
    public static class EnteredReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Alerts report leaving as well as entering. Only an entering broadcast opens the app.
            if (intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)) {
                // NEW_TASK is required because a receiver's context is not an activity.
                context.startActivity(new Intent(context, SplashScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
