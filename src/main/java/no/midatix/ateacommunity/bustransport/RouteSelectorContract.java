/*
 * Contract between the route list screen and its presenter: the presenter loads routes and reports
 * the direction flag, and the view shows the resulting list.
 */
package no.midatix.ateacommunity.bustransport;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.bustransport.Route;

public interface RouteSelectorContract {
    interface View extends BaseView<Presenter> {
        void showRoutes(List<Route> routes);
    }

    interface Presenter extends BasePresenter {

        void loadRoutes();

        boolean isComing();
    }
}
