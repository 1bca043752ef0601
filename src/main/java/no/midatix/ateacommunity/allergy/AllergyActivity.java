/*
 * Activity that sets the allergy layout, makes its toolbar the action bar with an up button, and
 * reports itself to analytics as food-allergies.
 */
package no.midatix.ateacommunity.allergy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

/**
 * Hosts the allergy editor; the fragment reads PARAM_ALLERGY from this activity's intent.
 */
public class AllergyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was set as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getAnalyticsName() {
        return "food-allergies";
    }
}
