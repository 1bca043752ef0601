/*
 * Exercises the lead screen for lead u2 against the StandIn server: showing its contact details,
 * saving a note, e-mailing the lead, deleting it, and the error shown when the lead has already
 * gone. setUp logs in and keeps the token so the test can read and change the lead directly on the
 * server. Each step polls, because the screen's calls finish asynchronously.
 */
package no.midatix.ateacommunity.profile.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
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

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class LeadActivityTest {

    private StandIn standIn;
    private String token;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        token = standIn.login("+4791234567", "e1");
        // Adds contact u2 as a lead of event e1 so the screen has a lead to open by that id.
        standIn.post("events/e1/leads", "{\"contact_id\":\"u2\"}", token);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void showsSavesNotesEmailsAndDeletesTheLead() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadActivity.class)
                .putExtra(LeadActivity.PARAM_LEAD_ID, "u2");
        final LeadActivity activity = Robolectric.buildActivity(LeadActivity.class, intent).setup().get();
        final TextView email = activity.findViewById(R.id.email_address);
        // Polls until the e-mail field has text, which means the lead has loaded.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return email.getText().length() > 0;
            }
        });
        assertEquals("ola@fjordsoft.example", email.getText().toString());
        assertEquals("+4792345678", ((TextView) activity.findViewById(R.id.telephone_number)).getText().toString());
        assertEquals("Ola Hansen", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());

        EditText note = activity.findViewById(R.id.lead_note);
        note.setText("Wants a demo");
        // The done action on the note field saves the note. The wait reads the lead back from the
        // server until the note appears.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return standIn.get("events/e1/leads/u2", token).contains("Wants a demo");
            }
        });

        // The e-mail action's result shows up in the server's printed output as a line with the
        // lead's name and company.
        shadowOf(activity).clickMenuItem(R.id.menu_email);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return standIn.printed().contains("Ola Hansen, Fjordsoft");
            }
        });

        // Deleting finishes the activity, and afterwards the server must answer a read of the lead
        // with status 404.
        shadowOf(activity).clickMenuItem(R.id.delete_lead);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(standIn.get("events/e1/leads/u2", token).startsWith("404"));
    }

    @Test
    public void exportOfALeadGoneFromTheServerShowsTheError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadActivity.class)
                .putExtra(LeadActivity.PARAM_LEAD_ID, "u2");
        final LeadActivity activity = Robolectric.buildActivity(LeadActivity.class, intent).setup().get();
        // The lead is removed on another device.
        new OkHttpClient().newCall(new Request.Builder().url(standIn.url("events/e1/leads/u2")).delete()
                .header("Authorization", "Bearer " + token).build()).execute().close();

        // Exporting a lead the server no longer has must show a snackbar with the generic error
        // text.
        shadowOf(activity).clickMenuItem(R.id.menu_email);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(android.support.design.R.id.snackbar_text) != null;
            }
        });
        assertEquals(activity.getString(R.string.error_generic),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
