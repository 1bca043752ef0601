/*
 * Drives the main screen's pager, event drawer, leads search and export, and logout against the
 * StandIn server. setUp logs in, adds one lead for event e1, accepts GDPR and builds the activity,
 * so each test starts on that screen with one lead. Loading is asynchronous, so checks poll:
 * awaitShown flattens a list's visible texts with texts() and waits for a substring. Pager index 2
 * holds exhibitors and index 3 holds leads.
 */
package no.midatix.ateacommunity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.leads.LeadsFragment;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandIn standIn;
    private MainActivity activity;
    private String token;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        token = standIn.login("+4791234567", "e1");
        // The token from login authorizes this direct post, which makes contact u2 a lead before
        // the screen first loads.
        standIn.post("events/e1/leads", "{\"contact_id\":\"u2\"}", token);
        RuntimeEnvironment.getApplication().getSharedPreferences("GdprActivity", 0).edit()
                .putBoolean("GDPR_ACCEPTED", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The texts shown in the view, depth first. */
    private static String texts(View view) {
        // Each TextView adds its text and a bar, and groups recurse into their children in order.
        // A row with texts A then B gives "A|B|", so a match that spans a bar checks two texts
        // that sit next to each other.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Looks the list up again on every poll because a pager page's views may not exist yet. A
     * missing view counts as not yet shown rather than failing.
     */
    private void awaitShown(final int listId, final String text) throws Exception {
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = activity.findViewById(listId);
                return list != null && texts(list).contains(text);
            }
        });
    }

    @Test
    public void drawerAndPagesFollowTheChosenEvent() throws Exception {
        final RecyclerView events = activity.findViewById(R.id.recycler_view);
        // The drawer's event list must show its events before the pages are switched.
        awaitShown(R.id.recycler_view, "Atea Community Bergen");
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(2);
        awaitShown(R.id.exhibitors_list, "Fjordsoft");

        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(3);
        awaitShown(R.id.leads_list, "Ola Hansen");
        // Spanning the bar checks that a one-letter text directly follows the name text in the
        // lead's row.
        assertTrue(texts(activity.findViewById(R.id.leads_list)).contains("Kari Nordmann|O|"));

        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(2);
        // Clicks every drawer row whose texts contain the city. The exhibitors page must then
        // switch to that event's exhibitors, of which the next assertions expect exactly one.
        for (int i = 0; i < events.getChildCount(); i++) {
            if (texts(events.getChildAt(i)).contains("Bergen")) {
                events.getChildAt(i).performClick();
            }
        }
        awaitShown(R.id.exhibitors_list, "Vestland Data");
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.exhibitors_list)).getAdapter().getItemCount());
    }

    @Test
    public void theInitialPageIsShownAndLoaded() throws Exception {
        Intent exhibitors = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.INITIAL_PAGE, 2);
        // INITIAL_PAGE 2 should open on the exhibitors page. The poll waits until the activity
        // title equals that page's string.
        final MainActivity started = Robolectric.buildActivity(MainActivity.class, exhibitors).setup().get();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return started.getString(R.string.exhibitors).equals(started.getTitle().toString());
            }
        });
    }

    @Test
    public void leadsAreSearchedAndExported() throws Exception {
        // A second lead, u3, is added so there is a lead for the search to filter out.
        standIn.post("events/e1/leads", "{\"contact_id\":\"u3\"}", token);
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(3);
        awaitShown(R.id.leads_list, "Ingrid Berg");

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search_leads).getActionView()).setQuery("ola", false);
        // The query is set without being submitted. The wait ends once the non-matching lead has
        // gone from the list.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(activity.findViewById(R.id.leads_list)).contains("Ingrid Berg");
            }
        });
        assertTrue(texts(activity.findViewById(R.id.leads_list)).contains("Ola Hansen"));

        // Export opens a dialog whose add_btn confirms it. The result shows up in the server's
        // printed output as an e-mail.
        shadowOf(activity).clickMenuItem(R.id.export_leads);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both leads appear in the exported e-mail even though the search showed only one,
                // so the export is not limited by the query.
                return standIn.printed().contains("E-mail to kari@nordtech.example: your leads from Atea Community Oslo\n"
                        + "  Ola Hansen, Fjordsoft, ola@fjordsoft.example, +4792345678\n"
                        + "  Ingrid Berg, Bergen IT");
            }
        });
    }

    /** Waits for the leads that are loading to land, then checks that only the query's matches show. */
    private void awaitOnlyMatches(final SwipeRefreshLayout loading, String match, String other) throws Exception {
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the refresh flag to drop. Callers set it to true first, so the wait
                // cannot pass before the reload has started and finished.
                return !loading.isRefreshing();
            }
        });
        assertTrue(texts(activity.findViewById(R.id.leads_list)).contains(match));
        assertFalse(texts(activity.findViewById(R.id.leads_list)).contains(other));
    }

    @Test
    public void aStandingSearchKeepsItsMatchesWhenTheLeadsReload() throws Exception {
        standIn.post("events/e1/leads", "{\"contact_id\":\"u3\"}", token);
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(3);
        awaitShown(R.id.leads_list, "Ingrid Berg");
        LeadsFragment page = null;
        // Keeps the last LeadsFragment among the manager's fragments. If there were none, page
        // would stay null and the next line would throw.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof LeadsFragment ? (LeadsFragment) fragment : page;
        }
        SwipeRefreshLayout loading = page.getView().findViewById(R.id.swipe_to_refresh);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_leads);

        search.expandActionView(); // the search field is cleared as it opens, which reloads the leads
        ((SearchView) search.getActionView()).setQuery("berg", false);
        // Forcing the refreshing state before waiting makes awaitOnlyMatches return only after the
        // reload started by opening the search has cleared it.
        loading.setRefreshing(true);
        awaitOnlyMatches(loading, "Ingrid Berg", "Ola Hansen");

        loading.setRefreshing(true);
        // Reloads the leads a second time, and the standing query must still filter the new list.
        page.onActivityResult(2, Activity.RESULT_OK, null); // back from a lead
        awaitOnlyMatches(loading, "Ingrid Berg", "Ola Hansen");

        ((SearchView) search.getActionView()).setQuery("", false);
        // An empty query lifts the filter, so the lead that was hidden shows again.
        awaitShown(R.id.leads_list, "Ola Hansen");
    }

    @Test
    public void logoutReturnsToLogin() {
        activity.findViewById(R.id.logout_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the login screen replaces the task, leaving
        // nothing of the main screen to go back to.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
