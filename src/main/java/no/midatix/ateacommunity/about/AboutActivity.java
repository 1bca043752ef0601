/*
 * Shows the about screen. On creation it builds a component from the app's component, asks its
 * repository for the about data and keeps the returned request. Only fresh data is drawn:
 * showAbout fills the title, loads the image with Picasso and rebuilds one row per section, while
 * cached data is ignored. Destroying the screen cancels the kept request, and errors appear as a
 * long toast.
 */
package no.midatix.ateacommunity.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.about.About;
import no.midatix.ateacommunity.data.about.AboutSection;

/**
 * About Atea Community: the title, a cover picture and the sections.
 */
public class AboutActivity extends BaseActivity implements BaseView<Void> {

    /**
     * Set by onCreate and null until then, which is why onDestroy checks it before cancelling.
     */
    private Invocation<About> ongoingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ongoingRequest = DaggerAboutComponent.builder().appComponent(getAppComponent()).build()
                .provideAboutRepository()
                .getAbout(new RepoCallback<About>(this) {
                    @Override
                    public void onDataLoaded(About data) {
                        showAbout(data);
                    }

                    // Cached data is left unshown, so only onDataLoaded updates the screen.
                    @Override
                    public void onCacheLoaded(About data) {
                    }
                });
    }

    private void showAbout(About about) {
        ((TextView) findViewById(R.id.about_title)).setText(about.title);
        Picasso.with(this).load(about.imageUrl).into((ImageView) findViewById(R.id.about_image));
        ViewGroup sections = findViewById(R.id.about_sections);
        // Clears earlier rows first, so a second load replaces the sections instead of appending a
        // duplicate set.
        sections.removeAllViews();
        for (AboutSection section : about.sections) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params; addView below attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.item_view_about_section, sections, false);
            ((TextView) view.findViewById(R.id.section_title)).setText(section.title);
            ((TextView) view.findViewById(R.id.section_text)).setText(section.text);
            sections.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here ends the request tied to this activity when the screen goes away.
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(Void presenter) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getAnalyticsName() {
        return "about";
    }
}
