/*
 * Screen for the user's own profile: it sets the layout, makes the toolbar the action bar with an
 * up arrow, and reports itself to analytics as my-profile.
 */
package no.midatix.ateacommunity.profile.userprofile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class UserProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getAnalyticsName() {
        return "my-profile";
    }
}
