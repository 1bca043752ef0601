/*
 * Steps through the app's start screens under Robolectric until MainActivity is reached, acting on
 * whichever screen is showing. show builds and sets up an activity, runs the main looper for a
 * while so that responses can arrive, then prints every shown, non-empty text in its window. On
 * each pass, run follows a newly started activity, clicks gdpr_accept, moves the onboarding pager
 * to page 4, fills the phone number, or reads the code from the console, in that order of
 * priority. When none of these applies, it idles and checks again.
 */
package no.midatix.ateacommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.splashscreen.SplashScreenActivity;

/**
 * Runs the app from its launcher activity in Robolectric against the running stand-in server, logs in
 * with -Dphone and the code typed on the console, and prints each screen's texts. Not part of the tests:
 * mvn test -DforkCount=0 -Dtest=AppLauncher -Dphone=+4791234567
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Walks the view tree depth first and collects the text of each shown TextView as one indented
     * line, skipping empty texts. Each ViewGroup's children are visited in order.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            all.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static Activity show(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // 100 rounds of a 30 ms real sleep plus 100 ms of looper time, so work finished on other
        // threads has time to post back before the texts are printed.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("== " + screen.getSimpleName() + "\n" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static void idle() throws InterruptedException {
        // A shorter wait than show: 30 rounds of a 50 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static EditText input(Activity activity, int id) {
        View field = activity.findViewById(id);
        // Returns the inner input of a shown form row, or null when the row is absent or hidden;
        // run relies on this null to tell which login step is showing.
        return field == null || !field.isShown() ? null : (EditText) field.findViewById(R.id.input);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void run() throws Exception {
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        Activity activity = show(SplashScreenActivity.class, null);
        // The activity that a newly started screen covers; the GDPR branch returns the loop to it.
        Activity underneath = activity;
        while (!(activity instanceof MainActivity)) {
            // Checking for a started intent first means a new screen is always followed before the
            // current one is acted on.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ViewPager onboarding = activity.findViewById(R.id.onboarding_pager);
            if (next != null) {
                underneath = activity;
                // The class named in the intent is built with that same intent, so its extras
                // reach the new activity.
                activity = show((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            } else if (activity.findViewById(R.id.gdpr_accept) != null) {
                activity.findViewById(R.id.gdpr_accept).performClick();
                // After accepting, the loop goes back to the screen that was beneath.
                activity = underneath;
            } else if (onboarding != null && onboarding.getCurrentItem() != 4) {
                // The onboarding pager is moved straight to page 4, which the next pass then
                // treats as done.
                onboarding.setCurrentItem(4);
                idle();
            } else if (input(activity, R.id.phone_number) != null) {
                // The phone number comes from -Dphone; without it, the same default as in the
                // class comment is used.
                input(activity, R.id.phone_number).setText(System.getProperty("phone", "+4791234567"));
                activity.findViewById(R.id.login_btn).performClick();
                idle();
            } else if (input(activity, R.id.password) != null) {
                System.out.print("The code the stand-in printed: ");
                // Blocks until a line is typed on the console and uses the trimmed line as the
                // code.
                input(activity, R.id.password).setText(console.readLine().trim());
                activity.findViewById(R.id.login_btn).performClick();
                idle();
            } else {
                // When no known step applies, the looper runs again and the screen is checked
                // anew.
                idle();
            }
        }
    }
}
