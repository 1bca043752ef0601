package no.midatix.ateacommunity.venue;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.event.Event;

/**
 * Contract between {@link VenueFragment}, {@link VenuePresenter}.
 */
public class VenueContract {

    interface View extends BaseView<Presenter> {

        /**
         * Show venue details.
         *
         * @param event the current event
         */
        void showVenue(Event event);
    }

    interface Presenter extends BasePresenter {

        /**
         * Load venue details.
         */
        void loadVenue();

        /**
         * Open map.
         */
        void openMap();

        /**
         * Open map.
         *
         * @param address the address
         */
        void openMap(String address);
    }
}
