/*
 * Shows the current event's venue (name, address, description and an optional image) and offers a
 * map action in the options menu. Once the activity is created it asks the injected presenter to
 * load the venue, and the presenter calls back into showVenue. showVenue fills the bound views,
 * records whether a map URL exists and invalidates the menu, so that onPrepareOptionsMenu shows or
 * hides the map item. Taps on the menu item and on the image are handed back to the presenter.
 */
package no.midatix.ateacommunity.venue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.event.Event;

public class VenueFragment extends BaseFragment implements VenueContract.View {

    @Inject
    VenuePresenter presenter;

    @BindView(R.id.venue_name)
    TextView venueName;
    @BindView(R.id.venue_address)
    TextView venueAddress;
    @BindView(R.id.venue_description)
    TextView venueDescription;
    @BindView(R.id.venue_map)
    ImageView venueMap;

    /**
     * Stays false until showVenue sees a non-empty map URL, so the map item is hidden before any
     * data arrives.
     */
    private boolean hasMapUrl;

    // Required empty public constructor
    public VenueFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options menu callbacks below are never invoked.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout returned by getLayout(), so binding has to come after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Re-evaluated after each invalidateOptionsMenu call in showVenue.
        menu.findItem(R.id.show_map).setVisible(hasMapUrl);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_venue, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.show_map) {
            presenter.openMap();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, after onCreateView has bound the views that showVenue writes to.
        presenter.loadVenue();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public void setPresenter(VenueContract.Presenter presenter) {

    }

    @Override
    public void setLoadingIndicator(boolean loading) {

    }

    @Override
    public void showVenue(final Event data) {
        // Does nothing unless the base class's isValid() check passes.
        if (!isValid()) {
            return;
        }
        venueName.setText(data.realmGet$venueName());
        venueAddress.setText(data.realmGet$venueAddress());
        venueDescription.setText(data.realmGet$venueDescription());

        hasMapUrl = !StringUtil.isEmpty(data.realmGet$venueGoogleMapUrl());
        // Makes the system rerun onPrepareOptionsMenu so the map item follows the new hasMapUrl
        // value.
        getActivity().invalidateOptionsMenu();

        // The image and its click handler are only set when an image URL exists; otherwise the
        // ImageView and its listener are left unchanged.
        if (!StringUtil.isEmpty(data.realmGet$venueImageUrl())) {
            Picasso.with(getContext()).load(data.realmGet$venueImageUrl()).into(venueMap);
            venueMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openMapImage(getActivity(), data);
                }
            });
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "event-venue";
    }
}
