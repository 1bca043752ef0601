/*
 * Base for the app's activities. It records the screen with analytics on each resume, under the
 * name the subclass supplies, and makes the toolbar home item act like Back. It also exposes the
 * application's Dagger component.
 */
package no.midatix.ateacommunity.common.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract String getAnalyticsName();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the activity logs the screen again. A new
        // Analytics object is created each time.
        new Analytics(this).setCurrentScreen(this, getAnalyticsName(), getClass());
    }

    /** The toolbar's Up arrow does what Back does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Get the {@link no.midatix.ateacommunity.common.dagger.AppComponent}.
     *
     * @return The {@link no.midatix.ateacommunity.common.dagger.AppComponent}.
     */
    public AppComponent getAppComponent() {
        // The cast throws ClassCastException if the running Application is not App.
        return ((App) getApplication()).getAppComponent();
    }

    public boolean isValid() {
        // Turns false once finish has been called.
        return !isFinishing();
    }

    public Context getContext() {
        return this;
    }
}
