/*
 * Launch screen that decides where the app goes next. After injection, an authenticated user has
 * the event list loaded, an upcoming event possibly stored as the current one, and the user
 * profile fetched, after which MainActivity opens; whatever the outcome of either load, it ends in
 * MainActivity. An unauthenticated user waits two seconds and is sent to login if onboarding was
 * already shown, otherwise to onboarding. Every exit starts the next activity in a cleared task
 * and finishes this one.
 */
package no.midatix.ateacommunity.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.onboarding.OnBoardingActivity;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;

public class SplashScreenActivity extends BaseActivity {

  @Inject LoginRepository repository;
  @Inject UserProfileRepository userProfileRepository;
  @Inject EventRepository eventRepository;

  /**
   * Holds the delayed navigation for unauthenticated users so onDestroy() can cancel it.
   */
  private Handler delayHandler = new Handler();

  /**
   * Placeholder view for the repository callbacks: it supplies the application context, drops
   * errors and loading changes, and always reports itself valid.
   */
  BaseView dummy =
      new BaseView() {
        @Override
        public Context getContext() {
          return SplashScreenActivity.this.getApplicationContext();
        }

        @Override
        public void showError(String errorMessage) {}

        @Override
        public void setPresenter(Object presenter) {}

        @Override
        public void setLoadingIndicator(boolean toShow) {}

        @Override
        public boolean isValid() {
          return true;
        }
      };


  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Must run before the repositories are touched below, or they would still be null.
    DaggerSplashComponent.builder()
        .appComponent(getAppComponent())
        .build()
        .inject(this);

    if (repository.isAuthenticated()) {
      loadEvents();
    } else {
      Runnable runnable =
          new Runnable() {
            @Override
            public void run() {
              if (userProfileRepository.isOnboardingDisplayed()) {
                startLogin();
              } else {
                startOnBoarding();
              }
            }
          };
      // TimeUnit converts 2 seconds to 2000 milliseconds before the decision is made.
      delayHandler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(2));
    }
  }

  @Override
  protected void onDestroy() {
    // A null token removes every pending runnable, so leaving the screen within the two seconds
    // prevents login or onboarding from opening afterwards.
    delayHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  private void startOnBoarding() {
    Intent intent = new Intent(getApplicationContext(), OnBoardingActivity.class);
    // CLEAR_TOP with NEW_TASK plus finish() keeps the splash screen off the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  private void startMainActivity() {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    // Forwards the requested starting page from the launching intent, defaulting to 0 when none
    // was given.
    intent.putExtra(MainActivity.INITIAL_PAGE, getIntent().getIntExtra(MainActivity.INITIAL_PAGE, 0));
    startActivity(intent);
    finish();
  }

  private void startLogin() {
    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  private void loadEvents() {
    eventRepository.getEvents(
        new RepoCallback<List<Event>>(dummy) {
          @Override
          public void onDataLoaded(List<Event> data) {
            // Keeps only events whose kind is KIND_UPCOMING; for example, of three events with one
            // upcoming, the list holds just that one.
            ArrayList<Event> list = new ArrayList<>();
            for(Event event : data) {
              if(Event.KIND_UPCOMING.equals(event.realmGet$kind())) {
                list.add(event);
              }
            }

            // A current event is stored only when none is saved yet, so an existing choice is
            // never overwritten; the first upcoming event in the returned order is used.
            if(list.size() > 0 && StringUtil.isEmpty(userProfileRepository.getCurrentEventId())) {
              userProfileRepository.saveCurrentEvent(list.get(0));
            }

            // The profile is fetched only after events succeed; a failed event load goes straight
            // to MainActivity without it.
            loadUserProfile();
          }
          @Override
          public void onCacheLoaded(List<Event> data) {}

          @Override
          public void onDataNotAvailable(BaseView view, Throwable error) {
            startMainActivity();
          }
        });
  }

  private void loadUserProfile() {
    userProfileRepository.getUserProfile(
        new RepoCallback<UserProfile>(dummy) {
          @Override
          public void onDataLoaded(UserProfile data) {
            startMainActivity();
          }

          @Override
          public void onCacheLoaded(UserProfile data) {

          }

          @Override
          public void onDataNotAvailable(BaseView view, Throwable error) {
            startMainActivity();
          }
        });

  }
  @Override
  public String getAnalyticsName() {
    return "splash-screen";
  }
}
