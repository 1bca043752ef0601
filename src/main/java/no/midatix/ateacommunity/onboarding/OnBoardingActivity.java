/*
 * Runs a swipeable onboarding flow: a ViewPager shows four message pages and then a login page,
 * while a row of five indicator images marks the current page. onCreate wires the adapter and
 * indicators, selects page zero, and installs a layout listener that tells the visible fragment
 * whether the soft keyboard is open. Page-change callbacks are registered only between onStart and
 * onStop. Each selection disables every indicator and re-enables the one at the new position.
 */
package no.midatix.ateacommunity.onboarding;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import no.midatix.androidutil.view.smartviewpager.FragmentRegistryAdapter;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.onboarding.login.LoginFragment;

public class OnBoardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  private ViewPager onboardingPager;
  private LinearLayout indicatorContainer;

  private FragmentRegistryAdapter fragmentRegistryAdapter;
  /**
   * Indexed by pager position, so its order must match the pages. Its five entries equal the
   * adapter count of 4 + 1. A page count above five would make onPageSelected index past the
   * list's end.
   */
  private List<ImageView> indicatorList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_boarding);
    onboardingPager = findViewById(R.id.onboarding_pager);
    indicatorContainer = findViewById(R.id.indicator_container);

    fragmentRegistryAdapter = new OnBoardingAdapter(getSupportFragmentManager());
    onboardingPager.setAdapter(fragmentRegistryAdapter);

    indicatorList = new ArrayList<>();
    indicatorList.add((ImageView) findViewById(R.id.indicator_0));
    indicatorList.add((ImageView) findViewById(R.id.indicator_1));
    indicatorList.add((ImageView) findViewById(R.id.indicator_2));
    indicatorList.add((ImageView) findViewById(R.id.indicator_3));
    indicatorList.add((ImageView) findViewById(R.id.indicator_4));

    // The page listener is not registered until onStart, so the first indicator is enabled here
    // directly rather than through onPageSelected.
    setFirstSelected();

    setKeyboardListener();

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * The enabled state is what marks an indicator as current, so all are cleared before index 0 is
   * set.
   */
  public void setFirstSelected() {
    deselectIndicator();
    indicatorList.get(0).setEnabled(true);
    onboardingPager.setCurrentItem(0);
  }

  @Override
  protected void onStart() {
    super.onStart();
    onboardingPager.addOnPageChangeListener(this);
  }

  @Override
  protected void onStop() {
    // Removed before super.onStop, mirroring onStart, so no page callbacks arrive while the
    // activity is stopped.
    onboardingPager.removeOnPageChangeListener(this);
    super.onStop();
  }

  @Override
  public void onPageSelected(int position) {
    // With five indicators the threshold is 4, so the login page hides the dots and positions 0 to
    // 3 show them.
    if (position >= indicatorList.size() - 1) {
      indicatorContainer.setVisibility(View.GONE);
    } else {
      indicatorContainer.setVisibility(View.VISIBLE);
    }
    deselectIndicator();
    indicatorList.get(position).setEnabled(true);


  }

  private void deselectIndicator() {
    for (ImageView view: indicatorList) {
      view.setEnabled(false);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Shows the onboarding message pages, followed by the login page as the last page.
   */
  private class OnBoardingAdapter extends FragmentRegistryAdapter {

    /**
     * Holds pages 0 to 3. Any position past its size is the login page.
     */
    private List<OnBoardingMessage> extrasList;

    public OnBoardingAdapter(FragmentManager fm) {
      super(fm);
      extrasList = new ArrayList<>();
      extrasList.add(
              new OnBoardingMessage(
                  getString(R.string.onboarding_1_title),
                  getString(R.string.onboarding_1_message),
                  R.drawable.ic_onboarding_info
              ));

      extrasList.add(
              new OnBoardingMessage(
                  getString(R.string.onboarding_2_title),
                  getString(R.string.onboarding_2_message),
                  R.drawable.ic_onboarding_favorites
              ));

      extrasList.add(new OnBoardingMessage(
          getString(R.string.onboarding_3_title),
          getString(R.string.onboarding_3_message),
          R.drawable.ic_onboarding_contact
      ));
      extrasList.add(new OnBoardingMessage(
          getString(R.string.onboarding_4_title),
          getString(R.string.onboarding_4_message),
          R.drawable.ic_onboarding_ticket
      ));

    }

    @Override
    public Fragment getItem(int position) {
      if (position >= extrasList.size()) {
        // Get the last one.
        return new LoginFragment();
      }
      return OnBoardingItemFragment.getInstance(extrasList.get(position));
    }

    @Override
    public int getCount() {
      // One extra slot for the login page, giving 5 with the four messages.
      return extrasList.size() + 1;
    }
  }


  /**
   * A simplistic implementation of how to apply different layout and behaviour depending on
   * keyboard input mechanism.
   */
  private void setKeyboardListener() {
    // ContentView is the root view of the layout of this activity/fragment
    final View activityRootView = findViewById(R.id.root_view);
    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // When the soft keyboard resizes the layout, the activity root shrinks relative to the
            // window root, so the gap grows. For example, at density 2.0 the threshold is 200 px,
            // so a 600 px gap reports an open keyboard and a 50 px gap reports a closed one. The
            // cast requires the fragment on the current page to implement OnBoardingContract.View.
            int heightDiff = activityRootView.getRootView().getHeight()
                - activityRootView.getHeight();
            if (heightDiff > 100 * getResources().getDisplayMetrics().density) {
              ((OnBoardingContract.View) fragmentRegistryAdapter
                  .getRegisteredFragment(onboardingPager.getCurrentItem()))
                  .onKeyboardChanged(true);
            } else {
              ((OnBoardingContract.View) fragmentRegistryAdapter
                  .getRegisteredFragment(onboardingPager.getCurrentItem()))
                  .onKeyboardChanged(false);
            }
          }
        });
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public String getAnalyticsName() {
    // Fixed screen identifier that BaseActivity requires subclasses to supply.
    return "onboard";
  }

}
