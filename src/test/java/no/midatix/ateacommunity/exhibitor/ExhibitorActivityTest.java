/*
 * Checks that the exhibitor screen loads the exhibitor named in its intent from the StandIn
 * server, and that tapping the web link starts a view of that site. setUp logs in before each test
 * so the screen's requests have a session. tearDown stops the server after each test.
 */
package no.midatix.ateacommunity.exhibitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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

@RunWith(RobolectricTestRunner.class)
public class ExhibitorActivityTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        // Logging in for event e1 gives the session the exhibitor request needs. The returned
        // token is not kept because this test makes no direct server calls.
        standIn.login("+4791234567", "e1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void showsTheExhibitorAndOpensItsWebSite() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorActivity.class)
                .putExtra(ExhibitorActivity.PARAM_EXHIBITOR_ID, "x2");
        // setup() runs the activity through create, start and resume, so its loading has begun
        // when get() returns.
        final ExhibitorActivity activity = Robolectric.buildActivity(ExhibitorActivity.class, intent).setup().get();
        final TextView name = activity.findViewById(R.id.company_name);
        // The exhibitor arrives asynchronously, so the test polls until the name field holds any
        // text. Comparing straight after setup would read an empty field.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });

        assertEquals("Fjordsoft", name.getText().toString());
        assertEquals("Software from the fjords.", ((TextView) activity.findViewById(R.id.company_description)).getText().toString());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fjordsoft.example"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for exactly this view intent lets the click resolve to an
        // activity. The started intent must then carry the exhibitor's web address as its data.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        activity.findViewById(R.id.company_web).performClick();
        assertEquals(Uri.parse("https://fjordsoft.example"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
