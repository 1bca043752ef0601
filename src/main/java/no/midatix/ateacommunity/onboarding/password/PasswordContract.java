/*
 * Pairs a presenter that checks a phone number's password or resends its one-time code with a view
 * told of success and keyboard changes.
 */
package no.midatix.ateacommunity.onboarding.password;

import no.midatix.ateacommunity.common.view.BaseView;

public interface PasswordContract {
    interface Presenter {

        void start();

        void authenticatePassword(String phoneNumber, String password);

        void resendOtp(String phoneNumber);

    }

    interface View extends BaseView<Presenter> {
        void onAuthenticationSuccess();

        void onKeyboardChanged(boolean open);
    }
}
