/*
 * Checks that the onboarding pager has five pages: four messages, then a last page that hides the
 * indicator dots and shows the login button. Only the dot for the current page is enabled. GDPR is
 * accepted first so onboarding is not held at the consent step.
 */
package no.midatix.ateacommunity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.R;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void fourMessagesThenTheLoginPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GdprActivity", 0).edit()
                .putBoolean("GDPR_ACCEPTED", true).commit();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.onboarding_pager);
        // Five pages means indexes 0 to 4, where index 4 is the login page.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.indicator_0).isEnabled());

        pager.setCurrentItem(2);
        // Moving to page 2 enables its dot and disables dot 0, so exactly one dot tracks the
        // current page.
        assertTrue(activity.findViewById(R.id.indicator_2).isEnabled());
        assertFalse(activity.findViewById(R.id.indicator_0).isEnabled());

        pager.setCurrentItem(4);
        // On the last page the dot container is GONE and the login button is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.indicator_container).getVisibility());
        assertTrue(activity.findViewById(R.id.login_btn).isShown());
    }
}
