/*
 * Robolectric tests of where SplashScreenActivity goes next. It goes to MainActivity after
 * standIn.login has run. Otherwise it goes first to onboarding, and then to login once the stored
 * profile has is_onboarding set to true.
 */
package no.midatix.ateacommunity.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.StandIn;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.onboarding.OnBoardingActivity;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Builds a new splash and advances the main looper clock by two seconds, so delayed tasks
     * posted by the activity run. Returns the class name of the activity it started; if none was
     * started, this throws a NullPointerException.
     */
    private static String nextAfterTwoSeconds() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withTokensGoesStraightToTheMainScreen() throws Exception {
        standIn.login("+4791234567", "e1");
        final Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A one-slot array lets the anonymous Callable keep the intent, because
        // getNextStartedActivity removes it from the queue and a second call would give null.
        final Intent[] next = new Intent[1];
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(splash).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void withoutTokensShowsOnboardingOnceThenLogin() {
        assertEquals(OnBoardingActivity.class.getName(), nextAfterTwoSeconds());

        // Writes the profile JSON into the LocalUserProfileDataSource preferences before the
        // second splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalUserProfileDataSource", 0).edit()
                .putString("profile_preferences", "{\"is_onboarding\":true}").commit();
        assertEquals(LoginActivity.class.getName(), nextAfterTwoSeconds());
    }
}
