/*
 * Fragment that lists leads, with pull to refresh, a scan button, a name search in the options
 * menu and an email export confirmed by a dialog. Each load first attaches this fragment as the
 * presenter's view and then asks for leads. Results come back through showLeads or showEmptyView.
 * While a query is set, those callbacks turn a reload result into a searchByName call. The
 * searching flag separates search results from reload results, so a search does not trigger itself
 * again. Returning from any started activity reloads the list.
 */
package no.midatix.ateacommunity.leads;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import no.midatix.androidutil.view.smartviewpager.LoadTimingListener;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.AteaDialog;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.leads.adapter.Item;
import no.midatix.ateacommunity.leads.adapter.LeadListDecoration;
import no.midatix.ateacommunity.leads.adapter.LeadsAdapter;
import no.midatix.ateacommunity.leads.view.LeadExportConfirmView;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

/**
 * The leads of the current event under the own ticket, a page of the main screen.
 */
public class LeadsFragment extends BaseFragment
        implements LoadTimingListener, LeadsContract.View, LeadsAdapter.OnItemClickListener {

    /**
     * Set by injection in onCreate. setPresenter can replace it, but only with a LeadsPresenter.
     */
    @Inject LeadsPresenter presenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private final LeadsAdapter adapter = new LeadsAdapter(this);
    /**
     * Current search text, where empty means no search. It starts empty, so the first loads show
     * everything.
     */
    private String query = "";
    /**
     * True only while searchByName is running, which marks callbacks arriving inside it as search
     * results.
     */
    private boolean searching;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getMainComponent().inject(this);
        // Without this, onCreateOptionsMenu is not called and the search and export items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.leads_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new LeadListDecoration(getContext(), LeadListDecoration.VERTICAL_LIST));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLeads();
            }
        });
        view.findViewById(R.id.scan_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openScannerActivity(LeadsFragment.this);
            }
        });
        // First load when the view is built. A standing query is applied later through the show
        // callbacks.
        loadLeads();
        return view;
    }

    private void loadLeads() {
        // The view is set before every load, so results always come back to this fragment.
        presenter.setView(this);
        presenter.loadLeads();
    }

    /** Shows the standing query's matches; a reload that lands while a query stands is searched again. */
    private void search() {
        // The flag covers only the call itself, so it marks results the presenter delivers
        // synchronously inside searchByName. A result that arrives after this returns is treated
        // as a reload and searched again.
        searching = true;
        presenter.searchByName(query);
        searching = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled scan.
        loadLeads();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter while the views still exist, pairing with the load in onCreateView.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_leads, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_leads).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting takes the same path as typing.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Attaches the view before searching, as loadLeads does before loading.
                presenter.setView(LeadsFragment.this);
                query = text;
                // Clearing the box resets to the full list instead of searching for an empty name.
                // Any other text searches on every change.
                if (text.isEmpty()) {
                    presenter.resetSearch();
                } else {
                    search();
                }
                // True tells the SearchView the text was handled.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.export_leads) {
            final AteaDialog dialog = new AteaDialog(getContext(), R.layout.dialog_view_lead_export);
            LeadExportConfirmView confirmView = dialog.findViewById(R.id.lead_export_confirm);
            confirmView.setTopButtonListener(new CameraPermissionView.TopButtonListener() {
                @Override
                public void onButtonClick() {
                    // Export runs only from the dialog's top button. The bottom button just closes
                    // the dialog.
                    presenter.exportToEmail();
                    dialog.dismiss();
                }
            });
            confirmView.setBottomButtonListener(new CameraPermissionView.BottomButtonListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(boolean goesVisible) {
        getActivity().setTitle(R.string.leads);
        ((MainActivity) getActivity()).set2ndTitle(null);
        loadLeads();
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void onItemClick(Item item) {
        // A row with a ticket opens the scanner for that ticket. Otherwise a row with a lead opens
        // that lead. A row with neither does nothing.
        if (item.ticket != null) {
            presenter.openScannerActivity(this, item.ticket);
        } else if (item.lead != null) {
            presenter.openLeadView(this, item.lead);
        }
    }

    @Override
    public void showEmptyView(@Nullable Ticket ticket) {
        // A reload result that arrives while a query stands is replaced by a search. For example,
        // with query "an" set and a refresh finishing, this branch calls searchByName("an") and
        // returns. The search's own result then passes because searching is true.
        if (!query.isEmpty() && !searching) {
            search();
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
        // With a ticket, the empty state still shows one ticket row, which onItemClick turns into
        // a scan for that ticket.
        adapter.setItems(ticket == null ? Collections.<Item>emptyList() : Collections.singletonList(new Item(ticket)));
    }

    @Override
    public void showLeads(List<Item> leads) {
        if (!query.isEmpty() && !searching) {
            search();
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // Hides the empty view that showEmptyView may have shown earlier.
        emptyView.setVisibility(View.GONE);
        adapter.setItems(leads);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void setPresenter(LeadsContract.Presenter presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = (LeadsPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the spinner on failure too, so a failed refresh stops spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getAnalyticsName() {
        return "leads";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_leads;
    }
}
