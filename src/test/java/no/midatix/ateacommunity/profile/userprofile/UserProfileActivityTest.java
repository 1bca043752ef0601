/*
 * Covers the user's own profile screen against the StandIn server: showing and saving the
 * position, picking, cropping and uploading an avatar from the gallery, and the logout dialog.
 * open() builds a fresh activity through a kept controller and waits until the name has loaded.
 * Tests call open() again to check what was persisted, and use the controller to pause and resume
 * after a picked result. setUp logs in and keeps the token so the test can read the profile from
 * the server.
 */
package no.midatix.ateacommunity.profile.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;
import no.midatix.ateacommunity.profile.imagecrop.AvatarCropActivity;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    private StandIn standIn;
    private String token;
    /**
     * Kept so a test can pause and resume the same activity after delivering a picker result.
     */
    private ActivityController<UserProfileActivity> controller;
    private UserProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        token = standIn.login("+4791234567", "e1");
        open();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Replaces both the controller and the activity fields, so later helpers work on the newest
     * screen. It returns only after the profile name is shown.
     */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(UserProfileActivity.class).setup();
        activity = controller.get();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.profile_name)).getText().length() > 0;
            }
        });
    }

    private String note() {
        return ((EditText) activity.findViewById(R.id.lead_note)).getText().toString();
    }

    @Test
    public void showsTheProfileAndSavesThePosition() throws Exception {
        assertEquals("Kari Nordmann", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("kari@nordtech.example", ((TextView) activity.findViewById(R.id.email_address)).getText().toString());
        // The position is shown and edited in the field with the id lead_note.
        assertEquals("CTO", note());

        EditText position = activity.findViewById(R.id.lead_note);
        position.setText("CEO");
        position.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The done action saves the position. The wait reads the profile JSON from the
                // server until the new value appears.
                return standIn.get("profile", token).contains("\"position\":\"CEO\"");
            }
        });

        // Reopening checks that the saved position is what a freshly loaded screen shows.
        open();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return note().equals("CEO");
            }
        });
    }

    /**
     * Taps the camera icon, chooses the gallery in the dialog that appears, and returns the intent
     * that was started.
     */
    private Intent pickFromGallery() {
        activity.findViewById(R.id.camera_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_gallery).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void uploadsTheCroppedPictureFromTheGallery() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        // Writes a real 80 by 60 PNG to a temporary file, so the crop screen has an image file to
        // load.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ImageIO.write(image, "png", out);
        }
        // Camera and storage permissions are granted so that picking an image is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A picture whose provider gives no file for it is passed over.
        Uri noFile = Uri.parse("content://downloads.example/picture/1");
        // The provider's cursor has only a display name column, so no file path can be found for
        // this picture. The result must start no crop screen and must close the cursor.
        RoboCursor found = new RoboCursor();
        found.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        found.setResults(new Object[][]{{"picture.png"}});
        shadowOf(activity.getContentResolver()).setCursor(noFile, found);
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK, new Intent().setData(noFile));
        // The picked result is delivered, then the activity is paused and resumed before the
        // started activities are checked.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(found.isClosed());

        Intent picker = pickFromGallery();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        controller.pause().resume();

        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The crop screen is started with the picked file's path as its image-file extra.
        assertEquals(picture.getPath(), crop.getStringExtra(AvatarCropActivity.BUNDLE_KEY_IMAGE_FILE));
        final AvatarCropActivity cropper = Robolectric.buildActivity(AvatarCropActivity.class, crop).setup().get();
        // Finishing the crop uploads the avatar, and the server profile then holds an image path
        // starting with images/avatar-u1-.
        cropper.findViewById(R.id.finish).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropper.isFinishing();
            }
        });
        assertTrue(standIn.get("profile", token).contains("images/avatar-u1-"));
    }

    @Test
    public void logoutDialogCancelsOrRemovesTheAccount() throws Exception {
        activity.findViewById(R.id.logout_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // add_btn only dismisses the dialog. The session stays valid, so the profile read still
        // returns 200.
        dialog.findViewById(R.id.add_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(standIn.get("profile", token).startsWith("200"));

        activity.findViewById(R.id.logout_button).performClick();
        // add_cancel logs out: the login screen is started on the application and the old token is
        // then refused with 401.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_cancel).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        assertTrue(standIn.get("profile", token).startsWith("401"));
    }
}
