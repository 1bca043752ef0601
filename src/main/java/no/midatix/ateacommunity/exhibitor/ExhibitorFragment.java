/*
 * Shows one exhibitor's name, web link, description and logo, loaded through ExhibitorPresenter.
 * onCreate injects the presenter, and onActivityCreated passes the exhibitor id from the arguments
 * and starts the first load. The presenter then calls back into showExhibitor, setLoadingIndicator
 * or showError. Pull-to-refresh repeats the load, and onDestroyView stops the presenter.
 */
package no.midatix.ateacommunity.exhibitor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

public class ExhibitorFragment extends BaseFragment implements ExhibitorContract.View {

    @Inject ExhibitorPresenter presenter;

    @BindView(R.id.company_logo) ImageView companyLogo;
    @BindView(R.id.company_name) TextView companyName;
    @BindView(R.id.company_web) TextView companyWeb;
    @BindView(R.id.company_description) TextView companyDescription;
    @BindView(R.id.swipe_to_refresh) SwipeRefreshLayout swipeRefreshLayout;

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that presenter is already set when onActivityCreated uses it.
        // The fragment itself goes into ExhibitorModule as the view.
        DaggerExhibitorComponent.builder()
                .appComponent(getAppComponent())
                .exhibitorModule(new ExhibitorModule(this))
                .build()
                .inject(this);
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                loadExhibitor();
            }
        });

        // The spinner is turned on before the id is set and the load begins. It stays on until
        // showExhibitor, showError or setLoadingIndicator(false) turns it off.
        swipeRefreshLayout.setRefreshing(true);
        presenter.setExhibitorId(getArguments().getString(ExhibitorActivity.PARAM_EXHIBITOR_ID));
        loadExhibitor();
    }

    @Nullable @Override public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        // Runs before super.onDestroyView, so the presenter is stopped while the view hierarchy
        // still exists.
        presenter.stop();
        super.onDestroyView();
    }

    private void loadExhibitor() {
        presenter.loadExhibitor();
    }

    /******* ExhibitorContract View methods *******/
    @Override public void showExhibitor(final Exhibitor exhibitor) {
        swipeRefreshLayout.setRefreshing(false);
        companyName.setText(exhibitor.name);

        // When StringUtil.isEmpty says the url is empty, the web field is left untouched. After a
        // refresh, any text and click listener from an earlier result remain.
        if (!StringUtil.isEmpty(exhibitor.url)) {
            final SpannableString urlText = new SpannableString(exhibitor.url);
            // Underlines the whole text from index 0 to its length, so it reads as a link. For
            // example, a 20-character url gets one span covering characters 0 to 20.
            urlText.setSpan(new UnderlineSpan(), 0, urlText.length(), 0);
            companyWeb.setText(urlText);
            companyWeb.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(exhibitor.url));
                    // The browser intent starts only when some installed activity can handle it.
                    // On a device with no such app, the tap does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (webIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(webIntent);
                    }
                }
            });
        }
        companyDescription.setText(exhibitor.description);
        Picasso.with(getContext()).load(exhibitor.imageUrl).into(companyLogo);
    }

    @Override public void setLoadingIndicator(final boolean active) {
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override public void setPresenter(final ExhibitorContract.Presenter presenter) {
        // The cast requires an ExhibitorPresenter. Any other ExhibitorContract.Presenter
        // implementation throws ClassCastException here.
        this.presenter = (ExhibitorPresenter) presenter;
    }

    @Override public void showError(final String message) {
        // The base class handles the message, then the spinner is cleared so a failed load or
        // refresh does not leave it spinning.
        super.showError(message);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override protected String getAnalyticsName() {
        return "exhibitor-detail";
    }

    @Override public int getLayout() {
        return R.layout.fragment_exhibitor;
    }
}
