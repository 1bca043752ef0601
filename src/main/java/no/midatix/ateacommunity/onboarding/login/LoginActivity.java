/*
 * Shows the login layout on top of BaseActivity and gives a fixed name for analytics.
 */
package no.midatix.ateacommunity.onboarding.login;

import android.os.Bundle;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class LoginActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
  }

  @Override
  public String getAnalyticsName() {
    // A constant, so every instance returns the same name whatever its state.
    return "request-otp";
  }
}
