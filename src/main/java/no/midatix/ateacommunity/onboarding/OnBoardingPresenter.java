/*
 * Handles onboarding actions for a view: it creates the user's password through LoginRepository
 * and opens the GDPR screen when consent is missing. Both outcomes of the password call are posted
 * to a Handler on the main looper before the view is told. This means the view is always called on
 * the UI thread, whatever thread the repository callback runs on.
 */
package no.midatix.ateacommunity.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import javax.inject.Inject;

import no.midatix.ateacommunity.about.GdprActivity;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class OnBoardingPresenter implements OnBoardingContract.Presenter {


  @NonNull
  private final OnBoardingContract.View view;
  private final LoginRepository loginRepository;
  private final UserProfileRepository userProfileRepository;
  private final Handler mainHandler;
  private final Analytics analytics;

  @Inject
  public OnBoardingPresenter(@NonNull OnBoardingContract.View view,
                             LoginRepository loginRepository,
                             UserProfileRepository userProfileRepository,
                             Analytics analytics) {
    this.view = view;
    this.loginRepository = loginRepository;
    this.userProfileRepository = userProfileRepository;
    // Bound to the main looper, so posted runnables run on the UI thread wherever this presenter
    // is built.
    mainHandler = new Handler(Looper.getMainLooper());
    this.analytics = analytics;
  }

  @Override
  public void start() {
    Log.i(OnBoardingPresenter.class.getSimpleName(), "start");
  }

  @Override
  public void createPassword(String newPassword) {
    // Nothing is returned here. The view learns the result only through one of the two callback
    // methods below.
    loginRepository.createPassword(new PasswordBody(newPassword), new ApiCallback<Void>() {
      @Override
      public void onDataLoaded(Void data) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            view.onPasswordSuccess();
          }
        });
      }

      @Override
      public void onDataNotAvailable(final Throwable throwable) {
        // Final so the runnable can capture it. The view gets only the message text, which is null
        // for a throwable created without one.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            view.onError(throwable.getMessage());
          }
        });
      }
    });
  }

  @Override
  public void checkGdprStatus(Context context) {
    // Starts GdprActivity only when consent is not recorded for this context, and otherwise does
    // nothing.
    if (!GdprActivity.isGdprAccepted(context)) {
      Intent intent = new Intent(context, GdprActivity.class);
      context.startActivity(intent);
    }
  }

}
