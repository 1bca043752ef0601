/*
 * Checks that the main screen schedules one proximity area per upcoming stored event, and that
 * entering an area opens the app. An area is detected by looking up the receiver's broadcast
 * PendingIntent for a request code with FLAG_NO_CREATE, which gives null when none exists. setUp
 * logs in, accepts GDPR and grants fine location before any screen is built.
 */
package no.midatix.ateacommunity.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.LocationManager;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.splashscreen.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class GeofencingSchedulerTest {

    private StandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        standIn.login("+4791234567", "e1");
        // Stores GDPR acceptance in the preferences the app reads, so the main screen is not held
        // at the consent step.
        app.getSharedPreferences("GdprActivity", 0).edit().putBoolean("GDPR_ACCEPTED", true).commit();
        // Fine location is granted up front so that scheduling proximity areas is not refused for
        // lack of permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Looks up the receiver's broadcast for request code index without creating one, so it returns
     * null when nothing was scheduled under that code.
     */
    private PendingIntent area(int index) {
        return PendingIntent.getBroadcast(app, index, new Intent(app, GeofencingScheduler.EnteredReceiver.class),
                PendingIntent.FLAG_NO_CREATE);
    }

    @Test
    public void oneAreaPerUpcomingEventOpensTheAppWhenEntered() throws Exception {
        // As after login, the events are stored before the main screen binds them.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A separate data source over the same global config reads what the first main screen
        // stored. The wait ends once all three events are present.
        final LocalEventDataSource events = new LocalEventDataSource(((App) app).getAppComponent().provideGlobalConfig());
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.getDataList().size() == 3;
            }
        });
        // The second main screen finds the events already stored and binds them, which is when
        // areas get scheduled. That is why the poll waits for request code 0.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return area(0) != null;
            }
        });
        // With three events stored, areas exist for codes 0 and 1 but not for 2, so only two
        // events lead to an area.
        assertNotNull(area(1));
        assertNull(area(2));

        // The receiver is invoked directly with the proximity entering flag set to true, as a
        // location alert would deliver it. The next started activity must be the splash screen.
        new GeofencingScheduler.EnteredReceiver().onReceive(app,
                new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
