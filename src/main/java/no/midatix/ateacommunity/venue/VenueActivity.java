/*
 * Sets up the venue screen. It binds and installs the toolbar with an up arrow, then builds a
 * Dagger VenueComponent and injects the map fragment taken from the layout. The same fragment
 * instance is passed to VenueModule and used as the injection target, so the module is built
 * around the object that receives the dependencies.
 */
package no.midatix.ateacommunity.venue;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

/**
 * The venue activity.
 */
public class VenueActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        ButterKnife.bind(this);

        // Toolbar
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize fragment
        VenueFragment venueFragment = (VenueFragment)
                getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        // Injection must follow setContentView because the fragment is inflated from the layout.
        // getAppComponent supplies the app-wide component this one depends on.
        DaggerVenueComponent.builder()
                .venueModule(new VenueModule(venueFragment))
                .appComponent(getAppComponent())
                .build()
                .inject(venueFragment);
    }

    @Override
    public String getAnalyticsName() {
        return "event-venue";
    }
}
