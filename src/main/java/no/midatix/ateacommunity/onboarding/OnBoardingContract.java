package no.midatix.ateacommunity.onboarding;

import android.content.Context;

public interface OnBoardingContract {

  /**
   * View to be implemented and treated like a fragment.
   */
  interface View {

    void onPasswordSuccess();

    void onError(String error);

    void onKeyboardChanged(boolean openKeyboard);

  }

  /**
   * Presenter to be created by Fragment.
   */
  interface Presenter {

    void start();

    void createPassword(String password);

    void checkGdprStatus(Context context);

  }
}
