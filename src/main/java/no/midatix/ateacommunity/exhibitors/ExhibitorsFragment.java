/*
 * Fragment that lists exhibitors, wiring together its presenter, a swipe-to-refresh layout and
 * ExhibitorsAdapter. In onCreate the presenter is injected from the main activity's component and
 * given this fragment as its view. Loads are requested when the view is created, on pull to
 * refresh, and each time onLoad is called. Results arrive in showExhibitors or showError, and both
 * stop the refresh spinner. Tapping a row opens the exhibitor activity with that exhibitor's id,
 * and presenter.stop runs when the view is torn down.
 */
package no.midatix.ateacommunity.exhibitors;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import no.midatix.androidutil.view.smartviewpager.LoadTimingListener;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;
import no.midatix.ateacommunity.exhibitor.ExhibitorActivity;
import no.midatix.ateacommunity.main.MainActivity;

/**
 * The exhibitors of the current event, a page of the main screen.
 */
public class ExhibitorsFragment extends BaseFragment
        implements LoadTimingListener, ExhibitorsContract.View, ExhibitorsAdapter.ExhibitorsAdapterInterface {

    /**
     * Set by injection in onCreate. setPresenter can also replace it, but only with an
     * ExhibitorsPresenter.
     */
    @Inject ExhibitorsPresenter presenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created with the fragment, so it survives view recreation and is reattached, with its last
     * list, in each onCreateView.
     */
    private final ExhibitorsAdapter adapter = new ExhibitorsAdapter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getMainComponent().inject(this);
        // Relies on the injection just above having set presenter, and the cast there means this
        // fragment must live in MainActivity.
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The ids looked up here and below must exist in the view the superclass returns.
        RecyclerView list = view.findViewById(R.id.exhibitors_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadExhibitors();
            }
        });
        // Loads on every view creation, so a recreated view refreshes the list.
        presenter.loadExhibitors();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter while the views still exist, pairing with the load in onCreateView.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onLoad(boolean goesVisible) {
        // Each page load resets the activity title, clears its 2nd title and then reloads the
        // data.
        getActivity().setTitle(R.string.exhibitors);
        ((MainActivity) getActivity()).set2ndTitle(null);
        presenter.loadExhibitors();
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void showExhibitors(List<Exhibitor> exhibitors) {
        // Stops the spinner whether the load came from a pull, onCreateView or onLoad.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setItems(exhibitors);
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor) {
        Intent intent = new Intent(getContext(), ExhibitorActivity.class);
        // Only the exhibitor's id travels in the intent.
        intent.putExtra(ExhibitorActivity.PARAM_EXHIBITOR_ID, exhibitor.id);
        startActivity(intent);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void setPresenter(ExhibitorsContract.Presenter presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = (ExhibitorsPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The error path also clears the spinner, so a failed refresh does not keep spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getAnalyticsName() {
        return "exhibitor-list";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exhibitors;
    }
}
