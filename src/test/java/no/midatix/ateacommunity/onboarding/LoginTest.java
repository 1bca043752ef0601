/*
 * Covers phone-and-code login on the login and code screens: success, an unknown number and a
 * wrong code. requestCode types a number and taps login; for the registered number it waits for
 * the intent that opens the code screen. That intent is then used to build the code screen. The
 * texted code is read from the server's printed output. setUp only accepts GDPR and does not log
 * in, since login is what is tested.
 */
package no.midatix.ateacommunity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;
import no.midatix.ateacommunity.onboarding.password.PasswordActivity;

/** Login by phone number and one-time code, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        app.getSharedPreferences("GdprActivity", 0).edit().putBoolean("GDPR_ACCEPTED", true).commit();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Each form field is a wrapper view whose inner EditText has the id input, so the text is set
     * on that child.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.input)).setText(text);
    }

    /**
     * Each poll takes the next started intent, so intents for other activities are consumed and
     * skipped until one targets the wanted class. The one-element array carries the match out of
     * the anonymous Callable.
     */
    private static Intent awaitStarted(final Activity activity, final Class<?> target) throws Exception {
        final Intent[] started = new Intent[1];
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null && started[0].getComponent().getClassName().equals(target.getName());
            }
        });
        return started[0];
    }

    private Intent requestCode(String phoneNumber) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_number, phoneNumber);
        login.findViewById(R.id.login_btn).performClick();
        // Only a number containing 91234567 is expected to reach the code screen. Any other number
        // returns null without waiting, and the caller checks for the error.
        return phoneNumber.contains("91234567") ? awaitStarted(login, PasswordActivity.class) : null;
    }

    @Test
    public void textedCodeOpensTheMainScreen() throws Exception {
        Intent password = requestCode("+47 91234567");
        // The number was typed with a space but is passed on without it.
        assertEquals("+4791234567", password.getStringExtra("phone_number_arg"));

        // The digits after "code is" in the printed text are the code the server sent.
        Matcher code = Pattern.compile("code is (\\d+)").matcher(standIn.printed());
        assertTrue(code.find());
        Activity codeScreen = Robolectric.buildActivity(PasswordActivity.class, password).setup().get();
        // The code is hidden as typed; the eye shows it as text, and hides it again.
        EditText field = codeScreen.findViewById(R.id.password).findViewById(R.id.input);
        // The field starts as text with the password variation. The eye button switches it to
        // plain text without the password transformation, and a second click restores the
        // transformation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        codeScreen.findViewById(R.id.hide_show).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        codeScreen.findViewById(R.id.hide_show).performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(codeScreen, R.id.password, code.group(1));
        codeScreen.findViewById(R.id.login_btn).performClick();

        Intent main = awaitStarted(codeScreen, MainActivity.class);
        // The main screen starts with FLAG_ACTIVITY_CLEAR_TASK so the login screens cannot be
        // reached with back.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        App application = (App) app;
        // Login must leave the authentication manager reporting a session and store e1 as the
        // current event in the saved profile JSON.
        assertTrue(new AuthenticationManager(app, application.getAppComponent().provideGson()).isAuthenticated());
        assertTrue(app.getSharedPreferences("LocalUserProfileDataSource", 0)
                .getString("profile_preferences", "").contains("\"current_event_id\":\"e1\""));
    }

    @Test
    public void unknownNumberAndWrongCodeShowTheirErrors() throws Exception {
        requestCode("+47 99999999");
        // The unknown number is answered with an alert dialog, so the test waits for one to exist
        // before reading its message.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals("No participant is registered with this phone number.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Intent password = requestCode("+47 91234567");
        Activity codeScreen = Robolectric.buildActivity(PasswordActivity.class, password).setup().get();
        // A code that cannot be the texted one must produce the invalid-code toast rather than a
        // new screen.
        type(codeScreen, R.id.password, "0000x");
        codeScreen.findViewById(R.id.login_btn).performClick();
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("The code is not valid.", ShadowToast.getTextOfLatestToast());
    }
}
