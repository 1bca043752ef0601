/*
 * Lists sessions in a swipe-to-refresh RecyclerView and keeps the shown set in line with the
 * filter menu. The menu's state decides each load: a selected track filters by that track,
 * otherwise the my-agenda flag picks between all sessions and the user's own; the presenter
 * answers through onProgramLoaded and onTrackLoaded. Loads start when the view is built, on pull
 * to refresh, on each onLoad, and when the menu reports a new filter. Tapping a session opens its
 * details for a result, and a returned session replaces its entry in the list.
 */
package no.midatix.ateacommunity.program;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.midatix.androidutil.view.smartviewpager.LoadTimingListener;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.program.Track;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.program.adapter.ProgramAdapter;
import no.midatix.ateacommunity.program.adapter.ViewItemDecorator;
import no.midatix.ateacommunity.program.dagger.DaggerProgramComponent;
import no.midatix.ateacommunity.program.dagger.ProgramModule;
import no.midatix.ateacommunity.program.details.ProgramDetailsActivity;
import no.midatix.ateacommunity.program.view.ProgramFilterMenu;

/**
 * The current event's sessions, filtered to all, my agenda or a track; a page of the main screen.
 */
public class ProgramFragment extends BaseFragment implements LoadTimingListener, ProgramContract.View,
        ProgramAdapter.ProgramAdapterInterface, ProgramFilterMenu.Callback {

    /**
     * Request code for the details screen; onActivityResult only applies results tagged with it.
     */
    private static final int REQUEST_DETAILS = 3;

    @Inject ProgramPresenter presenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgramAdapter adapter;
    private ProgramFilterMenu filterMenu;
    /**
     * Last filter title, kept so onLoad can restore it as the activity's second title.
     */
    private String filterTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so presenter is set before onCreateView uses it;
        // ProgramModule is built around this fragment.
        DaggerProgramComponent.builder()
                .appComponent(getAppComponent())
                .programModule(new ProgramModule(this))
                .build()
                .inject(this);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Starts empty; onProgramLoaded fills it.
        adapter = new ProgramAdapter(new ArrayList<Session>(), this);
        RecyclerView list = view.findViewById(R.id.program_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new ViewItemDecorator(getContext()));
        list.setAdapter(adapter);
        // The filter menu must exist before load runs, because load reads its selection.
        filterMenu = ProgramFilterMenu.newInstance(getContext());
        filterMenu.setCallback(this);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // Tracks are requested once per view so the filter menu can offer them; the sessions load
        // follows right away.
        presenter.loadTracks();
        load();
        return view;
    }

    /** Loads the sessions of the chosen filter: true means all sessions, false my agenda. */
    private void load() {
        Track track = filterMenu.getSelectedFilter();
        // A selected track wins over the my-agenda flag; only without a track does that flag
        // choose the set.
        if (track != null) {
            presenter.filterSessions(track);
        } else {
            presenter.loadSessions(!filterMenu.isMineSelected());
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped on each view teardown; onCreateView starts loading again when the view is
        // rebuilt.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_program, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only flips the menu's state; no load is started from this method.
        if (item.getItemId() == R.id.my_agenda) {
            filterMenu.flipMyAgenda();
            return true;
        } else if (item.getItemId() == R.id.filter) {
            // Shown as a dropdown under the activity's toolbar, so the activity's layout must
            // contain R.id.toolbar.
            filterMenu.prepareForShow();
            filterMenu.showAsDropDown(getActivity().findViewById(R.id.toolbar));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(boolean goesVisible) {
        // Each onLoad sets both titles again and reloads, whether goesVisible is true or false.
        getActivity().setTitle(R.string.program);
        ((MainActivity) getActivity()).set2ndTitle(filterTitle);
        load();
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the details screen are applied; data must then carry a Session
        // under PARAM_SESSION.
        if (requestCode == REQUEST_DETAILS && resultCode == Activity.RESULT_OK) {
            adapter.replaceSession((Session) data.getParcelableExtra(ProgramDetailsActivity.PARAM_SESSION));
        }
    }

    /**
     * Keeps the title for onLoad and shows it at once.
     */
    private void showFilter(String title) {
        filterTitle = title;
        ((MainActivity) getActivity()).set2ndTitle(title);
    }

    @Override
    public void filterNone(String filterTitle) {
        // Each filter callback shows the title first and then asks the presenter for the matching
        // set directly, without going through load.
        showFilter(filterTitle);
        presenter.loadSessions(true);
    }

    @Override
    public void filterMyTracks(String filterTitle) {
        showFilter(filterTitle);
        presenter.loadSessions(false);
    }

    @Override
    public void filterByTrack(Track track, String filterTitle) {
        showFilter(filterTitle);
        presenter.filterSessions(track);
    }

    @Override
    public void onProgramItemClick(Session session) {
        Intent intent = new Intent(getContext(), ProgramDetailsActivity.class);
        intent.putExtra(ProgramDetailsActivity.PARAM_SESSION, session);
        startActivityForResult(intent, REQUEST_DETAILS);
    }

    @Override
    public void onProgramLoaded(List<Session> sessions) {
        // Stops the refresh spinner whether or not the load came from a pull.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setItems(sessions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTrackLoaded(List<Track> tracks) {
        filterMenu.setTracks(tracks);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void setPresenter(ProgramContract.Presenter presenter) {
        // Requires a ProgramPresenter; any other Presenter type throws ClassCastException.
        this.presenter = (ProgramPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Errors also stop the spinner, after the base class has shown the message.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getAnalyticsName() {
        return "program";
    }

    @Override
    public int getLayout() {
        // This layout must contain program_list and swipe_to_refresh, which onCreateView looks up
        // in the view returned by super.
        return R.layout.fragment_program;
    }
}
