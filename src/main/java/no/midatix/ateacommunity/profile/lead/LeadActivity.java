/*
 * Hosts the lead detail fragment declared in its layout and forwards the lead id from the
 * launching intent into that fragment's arguments.
 */
package no.midatix.ateacommunity.profile.lead;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class LeadActivity extends BaseActivity {

    public static final String PARAM_LEAD_ID = "PARAM_LEAD_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LeadFragment fragment = (LeadFragment) getSupportFragmentManager().findFragmentById(R.id.lead_fragment);
        // Runs after setContentView has created the fragment; its arguments bundle must already
        // exist, and an intent without the extra stores null under PARAM_LEAD_ID.
        fragment.getArguments().putString(PARAM_LEAD_ID, getIntent().getStringExtra(PARAM_LEAD_ID));
    }

    @Override
    public String getAnalyticsName() {
        return "lead-detail";
    }
}
