/*
 * Lists the bus routes for one direction and opens the stop list of a tapped route on top of it.
 * The stops already chosen arrive in the activity intent as BusStopDetail parcels and are indexed
 * by route id. That index both marks the routes that have a chosen stop and passes that stop on to
 * BusSelectorFragment. The direction flag from the intent goes to RouteSelectorPresenter before it
 * loads routes, which come back through showRoutes.
 */
package no.midatix.ateacommunity.bustransport;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.bustransport.BusStopDetail;
import no.midatix.ateacommunity.data.bustransport.Route;

/**
 * The bus routes of one direction; choosing one shows its stops.
 */
public class RouteSelectorFragment extends BaseFragment implements RouteSelectorContract.View {

    private RouteSelectorPresenter presenter;
    /** The chosen stop of each route, from the ticket. */
    private final Map<String, String> chosenStops = new HashMap<>();

    private final BusItemsAdapter<Route> adapter = new BusItemsAdapter<Route>() {
        @Override
        protected boolean isCurrent(Route route) {
            // A route is marked current when any chosen stop belongs to it, whichever stop that
            // is.
            return chosenStops.containsKey(route.id);
        }

        @Override
        protected String title(Route route) {
            return route.origin + " – " + route.destination;
        }

        @Override
        protected String subtitle(Route route) {
            return time(route.departuresAt);
        }

        @Override
        protected void onChosen(Route route) {
            // The stop list is added over this list rather than replacing it, and is put on the
            // back stack so Back pops it and shows the routes again.
            getFragmentManager().beginTransaction()
                    .add(R.id.bus_container, BusSelectorFragment.newInstance(route.id, chosenStops.get(route.id)))
                    .addToBackStack(null)
                    .commit();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.bus_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // A missing extra gives null, which the loop condition turns into no entries; two stops on
        // one route leave the later one in the map.
        Parcelable[] chosen = getActivity().getIntent().getParcelableArrayExtra(RouteSelectorActivity.SELECTED_BUS_STOPS);
        for (int i = 0; chosen != null && i < chosen.length; i++) {
            BusStopDetail stop = (BusStopDetail) chosen[i];
            chosenStops.put(stop.busRoute.id, stop.id);
        }
        presenter = new RouteSelectorPresenter(getAppComponent(), this);
        // Without the extra the direction defaults to true, and it is set before loadRoutes is
        // called.
        presenter.setIsComing(getActivity().getIntent().getBooleanExtra(RouteSelectorActivity.IS_COMING_BUS, true));
        presenter.loadRoutes();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showRoutes(List<Route> routes) {
        adapter.setItems(routes);
    }

    @Override
    public void setPresenter(RouteSelectorContract.Presenter presenter) {
        this.presenter = (RouteSelectorPresenter) presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    protected String getAnalyticsName() {
        return "bus-route-list";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bus_list;
    }
}
