/*
 * Robolectric tests of ScannerActivity, opened with a ticket code extra and show_camera_arg.
 * Instead of using the camera, the tests feed scans straight into activity.scanCallback, then wait
 * for the view placed first in lead_container. A code for someone not yet a lead gives
 * NewLeadView, and the same code gives ExistingLeadView once that person is added. An unknown code
 * gives a toast and no view.
 */
package no.midatix.ateacommunity.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.scanner.view.ExistingLeadView;
import no.midatix.ateacommunity.scanner.view.NewLeadView;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    private StandIn standIn;
    private String token;
    private ScannerActivity activity;
    private ViewGroup leadContainer;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        token = standIn.login("+4791234567", "e1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class)
                .putExtra("TICKET_QR_CODE", "AC-E1-1001").putExtra("show_camera_arg", true);
        activity = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        leadContainer = activity.findViewById(R.id.lead_container);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void scan(String code, final Class<?> shown) throws Exception {
        // The zxing Result carries no raw bytes or result points, and the BarcodeResult has no
        // source image; only the text and the QR format are given.
        activity.scanCallback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.isInstance(leadContainer.getChildAt(0));
            }
        });
    }

    @Test
    public void scannedAttendeeIsAddedAsLead() throws Exception {
        scan("AC-E1-1002", NewLeadView.class);
        assertEquals("Ola Hansen", ((TextView) leadContainer.findViewById(R.id.lead_name)).getText().toString());

        // Adding the lead empties lead_container and sets RESULT_OK on the activity; the leads
        // fetched with the token must then include the name.
        leadContainer.findViewById(R.id.add_btn).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return leadContainer.getChildCount() == 0;
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(standIn.get("events/e1/leads", token).contains("Ola Hansen"));

        // Scanning the same code again now shows ExistingLeadView, since that person is already
        // among the leads.
        scan("AC-E1-1002", ExistingLeadView.class);
    }

    @Test
    public void unknownCodeShowsTheError() throws Exception {
        activity.scanCallback.barcodeResult(new BarcodeResult(new Result("NOPE", null, null, BarcodeFormat.QR_CODE), null));
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any toast, then checks its exact text and that no lead view was added.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("No user with NOPE ID found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, leadContainer.getChildCount());
    }
}
