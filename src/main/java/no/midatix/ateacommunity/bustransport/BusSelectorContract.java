/*
 * Pairs a presenter that loads a route's bus stops and checks in or out at one with a view that
 * lists the stops and confirms the saved choice.
 */
package no.midatix.ateacommunity.bustransport;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.bustransport.BusStop;

public interface BusSelectorContract {
    interface Presenter extends BasePresenter {
        void loadBusLines(String busRoute);

        void checkInOrOut(String busRouteId, BusStop selectedBusLine);
    }

    interface View extends BaseView<Presenter> {
        void showBusLines(List<BusStop> routeList);

        void showSaved(BusStop newBusLine);
    }

}
