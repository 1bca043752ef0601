/*
 * Hosts the exhibitor detail screen. It inflates a layout that already contains the
 * ExhibitorFragment, sets up the toolbar with an up button, and hands the exhibitor id from its
 * launching intent to that fragment.
 */
package no.midatix.ateacommunity.exhibitor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class ExhibitorActivity extends BaseActivity {

    public static String PARAM_EXHIBITOR_ID = "PARAM_EXHIBITOR_ID";

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ExhibitorFragment fragment =
                (ExhibitorFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_fragment);
        // The fragment reads this id in its onActivityCreated, so the id must be in place before
        // that callback. The call also needs the fragment to already have an arguments bundle,
        // otherwise it throws.
        fragment.getArguments().putString(PARAM_EXHIBITOR_ID, getIntent().getStringExtra(PARAM_EXHIBITOR_ID));
    }

    @Override public String getAnalyticsName() {
        return "exhibitor-list";
    }
}
