/*
 * Shows the event info screen: the event card, the ticket barcode, the allergy text and the bus
 * routes for arriving and leaving. The presenter is injected once the activity exists and is given
 * this fragment as its view. It is asked to load on resume, on onLoad and on pull-to-refresh, and
 * it reports back through showEventDetail, setEventDetail and setLoadingIndicator. Taps are
 * forwarded to the presenter along with the host activity, and presenter.stop() runs when the view
 * is torn down.
 */
package no.midatix.ateacommunity.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import no.midatix.androidutil.view.smartviewpager.LoadTimingListener;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.event.view.SelectedBusItemView;
import no.midatix.ateacommunity.main.MainActivity;

public class EventDetailFragment extends BaseFragment
        implements LoadTimingListener, EventDetailContract.View {
    /**
     * Filled by the component built in onActivityCreated, so it is still null during the first
     * onCreateView.
     */
    @Inject
    EventDetailPresenter presenter;

    @BindView(R.id.event_card)
    EventCardView cardView;
    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.allergies_value)
    TextView allergiesValue;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.allergies)
    View allergyButton;
    @BindView(R.id.bus_line_coming_root)
    View comingBusLineRoot;
    @BindView(R.id.bus_line_leaving_root)
    View leavingBusLineRoot;

    @OnClick(R.id.about_atea_community)
    public void aboutClicked(View view) {
        presenter.openAboutPage(getActivity());
    }

    @OnClick(R.id.venue)
    public void venueClicked(View view) {
        presenter.openMapPage(getActivity());
    }

    @Override
    protected String getAnalyticsName() {
        return "info";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before any presenter call, because onResume and the click handlers use this
        // field.
        DaggerEventDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);

        presenter.setView(this);


    }

    @Override
    public int getLayout() {
        return R.layout.fragment_event_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // onCreateView runs before onActivityCreated, so on the first pass the presenter is null
        // and onActivityCreated attaches the view instead. When the view is recreated later, the
        // existing presenter is reattached here.
        if (presenter != null) {
            presenter.setView(this);
        }

        // Formats R.string.version with the two literal values shown; nothing is read at run time.
        appVersion.setText(getString(R.string.version, "v1.0.27", 742));
        appVersion.setOnClickListener(new View.OnClickListener() {
            // The count and timestamp live in this listener, so they reset whenever the view is
            // recreated.
            private int crashCounter;
            private long lastClick;

            @Override
            public void onClick(View v) {
                crashCounter++;
                // From the sixteenth tap on, a tap less than 1000 ms after the previous one
                // throws. For example, tap 16 coming 500 ms after tap 15 throws, while the same
                // tap 1500 ms later only updates lastClick.
                if (crashCounter > 15) {
                    if ((System.currentTimeMillis() - lastClick) < 1000) {
                        throw new RuntimeException("Testing buddy build crash report.");
                    }
                }
                lastClick = System.currentTimeMillis();
            }
        });

        /*
         * Sets the listener which executes when the list is refreshed.
         */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses onLoad, so a refresh also resets both titles before reloading.
                EventDetailFragment.this.onLoad(true);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadEventDetail();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onLoad(boolean goesVisible) {
        // getActivity() must be a MainActivity here, or the cast two lines below fails.
        getActivity().setTitle(R.string.info);
        presenter.loadEventDetail();
        ((MainActivity)getActivity()).set2ndTitle(null);
    }

    @Override
    public void onUnload() {

    }

    @Override
    public void setPresenter(EventDetailContract.Presenter presenter) {

    }

    @Override
    public void showEventDetail(Event event, String eventName) {
        cardView.bindEvent(event, eventName);
    }

    @Override
    public void setEventDetail(final Ticket data) {
        // Empty allergies show the editor hint in metallic_grey; otherwise the trimmed text shows
        // in calm_black.
        if (!StringUtil.isEmpty(data.getAllergies())) {
            allergiesValue.setText(data.getAllergies().trim());
            allergiesValue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.calm_black, null));
        } else {
            allergiesValue.setText(getString(R.string.allergy_editor_hint));
            allergiesValue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.metallic_grey, null));
        }

        // Each listener below captures this call's ticket, so a later setEventDetail replaces them
        // with handlers bound to the newer data.
        cardView.bindBarcode(data.getBarcode(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTicketBarcodeView(getActivity(), data.getBarcode());
            }
        });

        ((SelectedBusItemView) comingBusLineRoot).setTicket(true, data.getComingBusStops());
        ((SelectedBusItemView) leavingBusLineRoot).setTicket(true, data.getLeavingBusStops());
        // Both bus roots must be SelectedBusItemView in the layout for the casts above to succeed.
        // Each is hidden when the ticket has no service in that direction.
        comingBusLineRoot.setVisibility(data.hasComingBusService() ? View.VISIBLE : View.GONE);
        comingBusLineRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks the arriving direction; the leaving handler passes false.
                presenter.openRouteSelector(getActivity(), data.getComingBusStops(), true);
            }
        });

        leavingBusLineRoot.setVisibility(data.hasLeavingBusService() ? View.VISIBLE : View.GONE);
        leavingBusLineRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openRouteSelector(getActivity(), data.getLeavingBusStops(), false);
            }
        });

        allergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAllergyEditor(getActivity(), data.getAllergies());
            }
        });
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        // The pull-to-refresh spinner doubles as the screen's loading indicator.
        swipeRefreshLayout.setRefreshing(loading);
    }


}
