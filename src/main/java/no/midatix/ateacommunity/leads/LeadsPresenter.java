/*
 * Shows the lead list for the user's current event: it fetches the ticket first, then the leads,
 * and turns them into adapter items (an optional ticket row, one letter header per run of names,
 * then the leads) for the view. It also opens the scanner and lead-detail screens, runs local name
 * searches, and starts an email export that is rate-limited. The view is set through setView and
 * cleared by stop, and each callback only draws while it is non-null, so setView must come before
 * loadLeads for results to appear. The two ongoing-request fields keep loads from overlapping and
 * let stop cancel them.
 */
package no.midatix.ateacommunity.leads;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.data.ticket.TicketRepository;
import no.midatix.ateacommunity.leads.adapter.Item;
import no.midatix.ateacommunity.profile.lead.LeadActivity;
import no.midatix.ateacommunity.scanner.ScannerActivity;

public class LeadsPresenter implements LeadsContract.Presenter {

    private final Context                      context;
    private final LeadRepository               repository;
    private final UserProfileRepository        userProfileRepository;
    private final TicketRepository             ticketRepository;
    private       Analytics                    analytics;
    @Nullable
    private       LeadsContract.View           view;
    /**
     * Non-null while a leads request is in flight. Together with ongoingTicketRequest it blocks a
     * second loadLeads, and stop cancels it.
     */
    @Nullable
    private       Invocation<List<Lead>>       ongoingLeadRequest;
    @Nullable
    private       Invocation                   ongoingTicketRequest;
    /**
     * Wall-clock milliseconds of the last accepted export. It starts at 0, so the first export
     * always passes the one-second check.
     */
    private       long                         lastExportTime;

    @Inject
    public LeadsPresenter(Context context,
                          TicketRepository ticketRepository,
                          UserProfileRepository userProfileRepository,
                          LeadRepository repository,
                          Analytics analytics) {
        this.context = context;
        this.repository = repository;
        this.userProfileRepository = userProfileRepository;
        this.analytics = analytics;
        this.ticketRepository = ticketRepository;
    }

    @Override
    public void loadLeads() {
        // A load already in progress wins; a second call, including resetSearch, returns without
        // queuing another.
        if (ongoingTicketRequest != null || ongoingLeadRequest != null) {
            return;
        }
        final String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        // The leads fetch is chained behind the ticket so both arrive together. The cached ticket
        // is ignored, so nothing is shown until the fresh ticket has loaded.
        ongoingTicketRequest = ticketRepository.getTicket(currentEventId, new RepoCallback<Ticket>(view) {
            @Override
            public void onCacheLoaded(Ticket data) {
            }

            @Override
            public void onDataLoaded(Ticket ticket) {
                ongoingTicketRequest = null;
                if (LeadsPresenter.this.view != null) {
                    _loadLeads(currentEventId, ticket);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull BaseView view, Throwable error) {
                // Clearing the field on failure lets a later loadLeads retry instead of staying
                // blocked.
                ongoingTicketRequest = null;
                super.onDataNotAvailable(view, error);
            }
        });
    }

    private void _loadLeads(String currentEventId, @Nullable final Ticket ticket) {
        // The cached list and the fresh list are both drawn, each with the same ticket, so the
        // screen can update twice. Only the fresh result clears the in-flight field.
        ongoingLeadRequest = repository.getLeads(currentEventId, new RepoCallback<List<Lead>>(view) {
            @Override
            public void onCacheLoaded(List<Lead> data) {
                if (LeadsPresenter.this.view != null) {
                    showLeadModels(data, ticket);
                }
            }

            @Override
            public void onDataLoaded(List<Lead> data) {
                ongoingLeadRequest = null;
                if (LeadsPresenter.this.view != null && data != null) {
                    showLeadModels(data, ticket);
                }
            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable error) {
                ongoingLeadRequest = null;
                super.onDataNotAvailable(view, error);
            }
        });
    }

    private void showLeadModels(final List<Lead> leads, @Nullable Ticket ticket) {
        // A null or empty list shows the empty view, still passing the ticket, which is null when
        // called from a search.
        if (leads == null || leads.size() == 0) {
            view.showEmptyView(ticket);
            return;
        }

        final List<Item> leadModels = new ArrayList<>();
        if (ticket != null) {
            leadModels.add(new Item(ticket));
        }

        // Headers are made only when the first letter changes between neighbours. For example,
        // "anna", "Alex", "bob" give [A, anna, Alex, B, bob]. An unsorted list can therefore
        // repeat a letter header.
        String previousGroupLabel = null;
        for (int i = 0, j = leads.size(); i < j; i++) {
            String label = leads.get(i).getName().toUpperCase();
            if (previousGroupLabel != null && label.startsWith(previousGroupLabel)) {
                leadModels.add(new Item(leads.get(i)));
            } else {
                previousGroupLabel = label.substring(0, 1);
                leadModels.add(new Item(previousGroupLabel));
                leadModels.add(new Item(leads.get(i)));
            }
        }

        view.showLeads(leadModels);
    }

    @Override
    @Deprecated
    public void start() {
    }

    @Override
    public void openScannerActivity(Fragment fragment, @NonNull Ticket ticket) {
        // This variant receives the ticket directly and turns the camera off. Results come back
        // under request code 1.
        Intent intent = new Intent(fragment.getActivity(), ScannerActivity.class);
        intent.putExtra(ScannerActivity.SHOW_CAMERA_ARG, false);
        intent.putExtra(ScannerActivity.TICKET_QR_CODE, ticket.getBarcode());
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void openScannerActivity(LeadsFragment fragment) {
        // This variant reads the ticket synchronously by event id. If no ticket is found, the
        // scanner is not opened at all.
        final String currentEventId = userProfileRepository.getCurrentEventId();
        Ticket ticket = ticketRepository.getTicket(currentEventId);
        if (ticket == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ScannerActivity.class);
        intent.putExtra(ScannerActivity.TICKET_QR_CODE, ticket.getBarcode());
        intent.putExtra(ScannerActivity.SHOW_CAMERA_ARG, true);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void openLeadView(Fragment fragment, Lead lead) {
        Intent intent = new Intent(fragment.getActivity(), LeadActivity.class);
        intent.putExtra(LeadActivity.PARAM_LEAD_ID, lead.getId());
        // Request code 2 lets the fragment tell lead-detail results apart from scanner results
        // (code 1).
        fragment.startActivityForResult(intent, 2);
    }

    @Override
    public void stop() {
        if (ongoingLeadRequest != null) {
            ongoingLeadRequest.cancel();
            ongoingLeadRequest = null;
        }
        if (ongoingTicketRequest != null) {
            ongoingTicketRequest.cancel();
            ongoingTicketRequest = null;
        }
        // Dropping the view makes any late callback skip drawing, because every draw path checks
        // it first.
        view = null;
    }

    public void setView(LeadsContract.View view) {
        this.view = view;
    }

    @Override
    public void searchByName(final String name) {
        analytics.logEvent("lead_search");
        // Searches only the local leads, and the result is drawn without the ticket row.
        showLeadModels(repository.searchLocalByName(name), null);
    }

    @Override
    public void resetSearch() {
        loadLeads();
    }

    public void exportToEmail() {
        // Calls less than 1000 ms apart are dropped. A call at t=5000 followed by one at t=5400
        // sends only one export.
        if(System.currentTimeMillis() - lastExportTime < 1000){
            return;
        }
        analytics.logEvent("lead_export");
        lastExportTime = System.currentTimeMillis();

        String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        repository.exportToEmail(currentEventId, new RepoCallback<Void>(view) {
            @Override
            public void onCacheLoaded(Void data) {
            }

            @Override
            public void onDataLoaded(Void data) {
                // The export is not cancelled in stop(), so the view may already be gone
                if (LeadsPresenter.this.view != null) {
                    LeadsPresenter.this.view.showToast(LeadsPresenter.this.context.getString(R.string.popup_lead_emailed));
                }
            }
        });
    }
}
