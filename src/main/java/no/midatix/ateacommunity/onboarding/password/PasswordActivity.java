/*
 * Hosts the password step of onboarding: it inflates activity_password, reports "login" as its
 * analytics name and plays a back-style slide animation whenever it finishes.
 */
package no.midatix.ateacommunity.onboarding.password;

import android.os.Bundle;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class PasswordActivity extends BaseActivity {

    public static final String PHONE_NUMBER_ARG = "phone_number_arg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so this back transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.activity_back_in_left, R.anim.activity_back_out_left);
    }

    @Override
    public String getAnalyticsName() {
        return "login";
    }
}
