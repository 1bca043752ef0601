/*
 * Pairs a view and a presenter for the event detail screen. The presenter loads the data and opens
 * follow-up screens from a given activity, and the view receives the loaded event and ticket to
 * display.
 */
package no.midatix.ateacommunity.event;

import android.support.v4.app.FragmentActivity;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.bustransport.BusStopDetail;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.ticket.Ticket;

public class EventDetailContract {
    interface View extends BaseView<Presenter> {
        void showEventDetail(Event event, String eventName);

        void setEventDetail(Ticket data);
    }

    interface Presenter extends BasePresenter {
        void loadEventDetail();

        void openAboutPage(FragmentActivity activity);

        void openAllergyEditor(FragmentActivity activity, String allergy);

        /**
         * isComingBus tells which of the two bus directions the stops belong to.
         */
        void openRouteSelector(FragmentActivity activity, BusStopDetail[] selectedBusStops, boolean isComingBus);
    }
}
