/*
 * Screen that hosts the bus route list. It inflates its layout, binds the toolbar, installs it as
 * the action bar with up navigation, and reports "bus-route-list" as its analytics screen name.
 */
package no.midatix.ateacommunity.bustransport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class RouteSelectorActivity extends BaseActivity {

    public static final String SELECTED_BUS_STOPS = "SELECTED_BUS_STOPS";
    public static final String IS_COMING_BUS = "IS_COMING_BUS";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route_selector);
        // Binding has to come after setContentView, or the toolbar field would find no view and
        // stay empty.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar once setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getAnalyticsName() {
        return "bus-route-list";
    }
}
