package no.midatix.ateacommunity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.about.AboutActivity;
import no.midatix.ateacommunity.allergy.AllergyActivity;
import no.midatix.ateacommunity.bustransport.RouteSelectorActivity;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.venue.MapImageActivity;
import no.midatix.ateacommunity.venue.TicketBarcodeActivity;
import no.midatix.ateacommunity.venue.VenueActivity;

/** The Info page and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {

    private StandIn standIn;
    private String token;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        // The token is kept for direct server reads, such as the ticket check in the bus test.
        token = standIn.login("+4791234567", "e1");
        // commit() writes synchronously, so the flag is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("GdprActivity", 0).edit()
                .putBoolean("GDPR_ACCEPTED", true).commit();
    }

    @After
    public void tearDown() {
        // Puts System.out back, clears the base URL and stops the server.
        standIn.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * It waits until the view exists and contains the text; matching is by contains, not equality.
     */
    private static void awaitText(final Activity activity, final int id, final String text) throws Exception {
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id) != null && text(activity, id).contains(text);
            }
        });
    }

    /**
     * It waits until a row with exactly this title is laid out in some fragment's bus_list, then
     * clicks it. If several fragments have a view, the last one's list is used.
     */
    private static void choose(final Activity activity, final String title) throws Exception {
        final View[] row = new View[1];
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = null;
                for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                        .getSupportFragmentManager().getFragments()) {
                    if (f.getView() != null) {
                        list = f.getView().findViewById(R.id.bus_list);
                    }
                }
                // getChildCount covers only rows that are laid out, so a row scrolled out of view
                // is not found.
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    if (((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString().equals(title)) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        row[0].performClick();
    }

    @Test
    public void showsTheTicketCard() throws Exception {
        // setup() takes the activity through create, start, resume and visible.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main, R.id.card_holder_name, "Kari Nordmann");
        assertEquals("Oslo Spektrum", text(main, R.id.event_location));
        assertEquals("Tell us about your food allergies", text(main, R.id.allergies_value));
        // The barcode is drawn after the data arrives, so the test waits for its drawable before
        // clicking it.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) main.findViewById(R.id.barcode_image)).getDrawable() != null;
            }
        });

        main.findViewById(R.id.barcode_image).performClick();
        // getNextStartedActivity takes the Intent the click started, and the ticket screen is then
        // built from it.
        Intent code = shadowOf(main).getNextStartedActivity();
        assertEquals("AC-E1-1001", code.getStringExtra("PARAM_BAR_CODE"));
        Activity ticket = Robolectric.buildActivity(TicketBarcodeActivity.class, code).setup().get();
        assertNotNull(((ImageView) ticket.findViewById(R.id.ticket_code)).getDrawable());
    }

    @Test
    public void choosingABusStopChecksInAndNoneChecksOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main, R.id.card_holder_name, "Kari Nordmann");
        main.findViewById(R.id.bus_line_coming_root).findViewById(R.id.bus_transport_hint).performClick();
        Intent routes = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteSelectorActivity.class.getName(), routes.getComponent().getClassName());

        final Activity selector = Robolectric.buildActivity(RouteSelectorActivity.class, routes).setup().get();
        // Choosing a route opens its stops, and choosing a stop makes the selector finish.
        choose(selector, "Gardermoen – Oslo Spektrum");
        choose(selector, "Lillestrøm station");
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.isFinishing();
            }
        });

        // A new main screen is built to show the stop that was chosen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main, R.id.bus1_desc, "Lillestrøm station, Stop B");

        main.findViewById(R.id.bus_line_coming_root).findViewById(R.id.bus_transport).performClick();
        final Activity again = Robolectric.buildActivity(RouteSelectorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        choose(again, "Gardermoen – Oslo Spektrum");
        // The result is checked on the server: the ticket's bus_stops_to_event list is polled
        // until it is empty.
        choose(again, "No bus, thanks");
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return standIn.get("events/e1/ticket", token).contains("\"bus_stops_to_event\":[]");
            }
        });
    }

    /** Taps the toolbar's Up arrow. */
    private static void up(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void upGoesFromTheStopsBackToTheRoutesThenCloses() throws Exception {
        RouteSelectorActivity selector = Robolectric.buildActivity(RouteSelectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteSelectorActivity.class)).setup().get();
        choose(selector, "Gardermoen – Oslo Spektrum");
        // Runs the fragment change from the chosen route now, so the back stack count is current.
        selector.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, selector.getSupportFragmentManager().getBackStackEntryCount());

        // The first Up pops the stop list and the selector stays open; the second Up closes it.
        up(selector);
        selector.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, selector.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(selector.isFinishing());
        up(selector);
        assertTrue(selector.isFinishing());
    }

    @Test
    public void allergyEditorSavesAndInfoShowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllergyActivity.class).putExtra("PARAM_ALLERGY", "Nuts");
        final Activity editor = Robolectric.buildActivity(AllergyActivity.class, intent).setup().get();
        EditText field = editor.findViewById(R.id.allergy_editor);
        assertEquals("Nuts", field.getText().toString());
        field.setText("Gluten");
        // Pressing Done on the keyboard saves the text, and the editor then finishes.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.isFinishing();
            }
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main, R.id.allergies_value, "Gluten");
    }

    @Test
    public void aboutVenueAndMapShowTheirData() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        awaitText(about, R.id.about_title, "About Atea Community");
        // The About screen is expected to show exactly two sections.
        assertTrue(((android.view.ViewGroup) about.findViewById(R.id.about_sections)).getChildCount() == 2);

        Activity venue = Robolectric.buildActivity(VenueActivity.class).setup().get();
        awaitText(venue, R.id.venue_name, "Oslo Spektrum");
        assertEquals("Sonja Henies plass 2, 0185 Oslo", text(venue, R.id.venue_address));
        venue.findViewById(R.id.venue_map).performClick();
        Intent map = shadowOf(venue).getNextStartedActivity();
        assertEquals(standIn.url("images/venue-e1.png"), map.getStringExtra(MapImageActivity.PARAM_IMAGE_URL));
        // The map screen only has to open with this Intent; nothing on it is checked.
        Robolectric.buildActivity(MapImageActivity.class, map).setup();

        // Closed before the venue shows: the venue is not shown on the closed screen.
        final ActivityController<VenueActivity> closed = Robolectric.buildActivity(VenueActivity.class).create().start();
        assertEquals("", text(closed.get(), R.id.venue_name));
        // Stop and destroy are posted behind whatever the screen has already queued, and idle()
        // then runs the whole queue on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                closed.stop().destroy();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
