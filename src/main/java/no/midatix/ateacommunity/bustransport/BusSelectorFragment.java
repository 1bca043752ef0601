/*
 * Lists the stops of one route with a leading no-bus row, and sends the tapped choice to
 * BusSelectorPresenter to check in at that stop or out of the route. The route id and the current
 * stop id travel in the fragment arguments. onCreateView creates the presenter and asks it for the
 * route's stops, which come back through showBusLines. When the presenter reports a save through
 * showSaved, the hosting activity is finished.
 */
package no.midatix.ateacommunity.bustransport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.bustransport.BusStop;

/**
 * The stops of one route and "no bus"; choosing one checks in at that stop, or out of the route.
 */
public class BusSelectorFragment extends BaseFragment implements BusSelectorContract.View {

    private static final String ROUTE_ID = "ROUTE_ID";
    private static final String CURRENT_STOP_ID = "CURRENT_STOP_ID";

    private BusSelectorPresenter presenter;

    private final BusItemsAdapter<BusStop> adapter = new BusItemsAdapter<BusStop>() {
        @Override
        protected boolean isCurrent(BusStop stop) {
            // The null no-bus row is never current, and a null current stop id marks no row, since
            // equals on a non-null id returns false for null.
            return stop != null && stop.id.equals(getArguments().getString(CURRENT_STOP_ID));
        }

        @Override
        protected String title(BusStop stop) {
            return stop == null ? getString(R.string.no_bus) : stop.name;
        }

        @Override
        protected String subtitle(BusStop stop) {
            // A stop shows its description, a space, then its formatted departure time, which is
            // empty when that time is null.
            return stop == null ? "" : stop.description + " " + time(stop.departuresAt);
        }

        @Override
        protected void onChosen(BusStop stop) {
            // For the no-bus row the null item is passed on as the stop.
            presenter.checkInOrOut(getArguments().getString(ROUTE_ID), stop);
        }
    };

    public static BusSelectorFragment newInstance(String routeId, @Nullable String currentStopId) {
        BusSelectorFragment fragment = new BusSelectorFragment();
        // Written into the fragment's existing arguments bundle, which Android keeps across
        // fragment recreation, so both ids are read back from there rather than from fields.
        fragment.getArguments().putString(ROUTE_ID, routeId);
        fragment.getArguments().putString(CURRENT_STOP_ID, currentStopId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.bus_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // A new presenter is made for each created view and stopped again in onDestroyView.
        presenter = new BusSelectorPresenter(getAppComponent(), this);
        presenter.loadBusLines(getArguments().getString(ROUTE_ID));
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showBusLines(List<BusStop> routeList) {
        List<BusStop> items = new ArrayList<>();
        // The null at position 0 is the no-bus row, so three stops become four rows.
        items.add(null);
        items.addAll(routeList);
        adapter.setItems(items);
    }

    @Override
    public void showSaved(BusStop newBusLine) {
        getActivity().finish();
    }

    @Override
    public void setPresenter(BusSelectorContract.Presenter presenter) {
        this.presenter = (BusSelectorPresenter) presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    protected String getAnalyticsName() {
        return "bus-stop-list";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bus_list;
    }
}
