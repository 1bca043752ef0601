/*
 * Pairs the leads screen with its presenter. The view shows a lead list, an empty state with an
 * optional ticket, or a toast. The presenter loads leads, searches and resets by name, and opens
 * the scanner or a lead.
 */
package no.midatix.ateacommunity.leads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.leads.adapter.Item;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LeadsContract {

    interface View extends BaseView<Presenter> {

        /**
         * Null means the empty state has no ticket row to offer.
         */
        void showEmptyView(@Nullable Ticket ticket);

        void showLeads(List<Item> leads);

        void showToast(String text);
    }

    interface Presenter extends BasePresenter {

        void loadLeads();

        void openScannerActivity(Fragment fragment, @NonNull Ticket ticket);

        /**
         * Ticketless overload, called from the fragment's scan button.
         */
        void openScannerActivity(LeadsFragment fragment);

        void openLeadView(Fragment fragment, Lead lead);

        void searchByName(String name);

        void resetSearch();
    }
}
