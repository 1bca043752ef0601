/*
 * Pairs the scanner view, which shows a lead card, confirms an added lead and switches tabs, with
 * a presenter that takes decoded text, adds leads and handles tab changes.
 */
package no.midatix.ateacommunity.scanner;

import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.lead.Lead;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ScannerContract {

    interface View extends BaseView<Presenter> {

        void onLeadAdded(Lead lead);

        void onLeadReceived(Lead lead);

        void changeTab(int position);
    }

    interface Presenter {

        void start();

        void addLeadUser(String id);

        void getScanned(String id);

        void changeTab(int position);
    }
}
