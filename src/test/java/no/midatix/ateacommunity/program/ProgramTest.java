/*
 * Robolectric tests of the program list in MainActivity, the session details activity and the
 * survey activity; before each test, setUp calls login on a new StandIn, and tearDown stops it
 * afterwards. Robolectric only records an activity that is started, so each next screen is built
 * by hand from the intent that getNextStartedActivity returns, and results are handed back with
 * receiveResult. Screens that fill in later are checked by passing StandIn.await a condition,
 * mostly built on texts, which flattens a view tree into one string. row and openDetails use texts
 * to find and open a list entry by any text it holds.
 */
package no.midatix.ateacommunity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.program.details.ProgramDetailsActivity;
import no.midatix.ateacommunity.survey.SurveyActivity;

/** The Program page, a session's details with my agenda, and the session survey. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    private StandIn standIn;
    /**
     * Returned by standIn.login in setUp and passed to standIn.get for the checks of agenda and
     * survey state.
     */
    private String token;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        token = standIn.login("+4791234567", "e1");
        // Committed before MainActivity is built in the next step, so the flag is already stored
        // when the activity runs its setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("GdprActivity", 0).edit()
                .putBoolean("GDPR_ACCEPTED", true).commit();
        // setup() takes the activity through create, start and resume; the pager is then moved to
        // index 1 before any test reads program_list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Joins the text of every TextView in the tree, depth first with a parent before its children,
     * each followed by '|'; Buttons and EditTexts count too, since they extend TextView. Example:
     * a group holding TextViews "A" and "B" gives "A|B|".
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        // The instanceof test is part of the loop condition, so a leaf view skips the loop without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Waits until program_list's text contains text when shown is true, or no longer contains it
     * when shown is false. For example, awaitProgram(false, "Opening keynote") waits for a filter
     * to remove that row.
     */
    private void awaitProgram(final boolean shown, final String text) throws Exception {
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main.findViewById(R.id.program_list)).contains(text) == shown;
            }
        });
    }

    /**
     * Returns the first direct child of list whose subtree text contains text, as a case-sensitive
     * substring match. When no child matches, the AssertionError fails the test and names the
     * missing text.
     */
    private static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /**
     * Waits for the row, clicks it and builds ProgramDetailsActivity from the intent the click
     * recorded. It then waits until session_title has text, so callers get a page that has
     * finished loading.
     */
    private Activity openDetails(String title) throws Exception {
        awaitProgram(true, title);
        row(main.findViewById(R.id.program_list), title).performClick();
        // Takes the intent off Robolectric's queue of started activities; the click itself does
        // not launch the activity.
        Intent details = shadowOf(main).getNextStartedActivity();
        final Activity activity = Robolectric.buildActivity(ProgramDetailsActivity.class, details).setup().get();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.session_title)).getText().length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void listsSessionsAndFiltersByTrack() throws Exception {
        awaitProgram(true, "Opening keynote");
        RecyclerView.Adapter<?> sessions = ((RecyclerView) main.findViewById(R.id.program_list)).getAdapter();
        // The four adapter items include the label row at position 2, whose view type is its
        // layout id.
        assertEquals(4, sessions.getItemCount());
        assertEquals(R.layout.item_view_program_label, sessions.getItemViewType(2));

        shadowOf(main).clickMenuItem(R.id.filter);
        // The filter menu is a popup window whose track_list fills in later, hence the wait for
        // the Security entry before clicking it.
        final View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(menu.findViewById(R.id.track_list)).contains("Security");
            }
        });
        row(menu.findViewById(R.id.track_list), "Security").performClick();
        awaitProgram(false, "Opening keynote");
        assertTrue(texts(main.findViewById(R.id.program_list)).contains("Zero trust in practice"));
        // The chosen track name appears as the action bar subtitle.
        assertEquals("Security", main.getSupportActionBar().getSubtitle());
    }

    @Test
    public void detailsAddToAndRemoveFromMyAgenda() throws Exception {
        final Activity details = openDetails("Zero trust in practice");
        final Button agenda = details.findViewById(R.id.agenda_button);
        agenda.performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button text changing shows that the add has been handled, so the server
                // check below runs only after it.
                return agenda.getText().toString().equals("Remove from my agenda");
            }
        });
        assertTrue(standIn.get("events/e1/sessions?me=1", token).contains("Zero trust in practice"));

        // MainActivity is still live alongside details, so its my_agenda menu item can be clicked
        // to switch the list to the agenda.
        shadowOf(main).clickMenuItem(R.id.my_agenda);
        awaitProgram(false, "Opening keynote");
        assertTrue(texts(main.findViewById(R.id.program_list)).contains("Zero trust in practice"));

        // A second click on the same button removes the session; the wait repeats the get until
        // the session is gone from the me=1 list.
        agenda.performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !standIn.get("events/e1/sessions?me=1", token).contains("Zero trust in practice");
            }
        });
    }

    @Test
    public void surveyIsAnsweredOrLeftEarly() throws Exception {
        Activity details = openDetails("Opening keynote");
        details.findViewById(R.id.survey_button).performClick();
        Intent surveyIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), surveyIntent.getComponent().getClassName());

        // First round, leaving early: the back press shows a dialog, and clicking its add_btn must
        // finish the activity with RESULT_CANCELED.
        Activity early = Robolectric.buildActivity(SurveyActivity.class, surveyIntent).setup().get();
        early.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(early).getResultCode());
        assertTrue(early.isFinishing());

        // A new SurveyActivity, built from the same intent, for the full answer.
        final Activity survey = Robolectric.buildActivity(SurveyActivity.class, surveyIntent).setup().get();
        // Two questions: the first is answered with good_button and the second with bad_button.
        // Each click goes to the page that is visible once a page with good_button shows.
        for (final String id : new String[]{"good", "bad"}) {
            StandIn.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return visible(survey, R.id.good_button) != null;
                }
            });
            visible(survey, "good".equals(id) ? R.id.good_button : R.id.bad_button).performClick();
        }
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(survey, R.id.edit_box) != null;
            }
        });
        ((EditText) visible(survey, R.id.edit_box)).setText("More demos");
        visible(survey, R.id.submit_button).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestDialog can still return the leave dialog from the first round, so the
                // wait also requires survey_confirm_view in the dialog and that the dialog is
                // showing.
                return ShadowDialog.getLatestDialog().findViewById(R.id.survey_confirm_view) != null
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return survey.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        assertTrue(standIn.get("events/e1/sessions/s1", token).contains("\"surveyed\":true"));

        // Hands RESULT_OK to details as the answer to the survey intent it started; details then
        // shows surveyed and hides survey_button.
        shadowOf(details).receiveResult(surveyIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.surveyed).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.survey_button).getVisibility());
    }

    /** The view with this id on the survey page now shown. */
    private static View visible(Activity activity, int id) {
        // survey_fragment holds its pages as child fragments, and the page shown is the first
        // non-null one with its user-visible hint set and a view. The method returns null when no
        // page qualifies or the shown page lacks id, which keeps a StandIn.await condition false.
        Fragment survey = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.survey_fragment);
        for (Fragment page : survey.getChildFragmentManager().getFragments()) {
            if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                return page.getView().findViewById(id);
            }
        }
        return null;
    }
}
