/*
 * Drives the bus stop selector by reading the current event id from the user profile repository
 * and passing it, with a route id, to the bus repository. It uses this either to fetch the route's
 * stops or to check in or out at a stop. Results come back through RepoCallback instances and are
 * pushed to the view, which stop() clears so that late callbacks are dropped. Only the stop fetch
 * is tracked in ongoingRequest, which both limits it to one at a time and lets stop() cancel it,
 * and its callbacks reset it to null.
 */
package no.midatix.ateacommunity.bustransport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.bustransport.BusRepository;
import no.midatix.ateacommunity.data.bustransport.BusStop;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class BusSelectorPresenter implements BusSelectorContract.Presenter {

    @Inject
    BusRepository busRepository;
    @Inject
    UserProfileRepository userProfileRepository;
    BusSelectorContract.View view;
    /**
     * Non-null while a stop fetch is in flight, and reset to null by every callback of that fetch.
     */
    Invocation ongoingRequest;

    public BusSelectorPresenter(AppComponent component, BusSelectorFragment view) {
        DaggerBusSelectorComponent.builder().appComponent(component).build().inject(this);
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        if (ongoingRequest != null)
            ongoingRequest.cancel();
        view = null;
    }

    @Override
    public void loadBusLines(String routeId) {
        // A repeated call during a fetch is ignored rather than queued, so the route id of the
        // later call is lost.
        if (ongoingRequest != null)
            return;
        view.setLoadingIndicator(true);
        String eventId = userProfileRepository.getCurrentEventId();

        ongoingRequest = busRepository.getBusLines(eventId, routeId, new RepoCallback<List<BusStop>>(view) {
            @Override
            public void onDataLoaded(List<BusStop> data) {
                // view is null after stop(), so results that arrive later are discarded.
                if (BusSelectorPresenter.this.view != null) {
                    BusSelectorPresenter.this.view.showBusLines(data);
                    BusSelectorPresenter.this.view.setLoadingIndicator(false);
                }
                ongoingRequest = null;
            }

            @Override
            public void onCacheLoaded(List<BusStop> data) {
                ongoingRequest = null;
                if (BusSelectorPresenter.this.view != null) {
                    BusSelectorPresenter.this.view.showBusLines(data);
                    BusSelectorPresenter.this.view.setLoadingIndicator(false);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull BaseView view, Throwable error) {
                super.onDataNotAvailable(view, error);
                ongoingRequest = null;
            }
        });
    }

    @Override
    public void checkInOrOut(String busRouteId, @Nullable BusStop selectedBusLine) {

        // When no stop is selected, an empty stop id is sent and showSaved then receives null.
        String lineStopId = selectedBusLine == null ? "" : selectedBusLine.id;
        String eventId = userProfileRepository.getCurrentEventId();

        busRepository.checkInOrOut(eventId, busRouteId, lineStopId, new RepoCallback<Void>(view) {
            @Override
            public void onDataLoaded(Void data) {
                if (BusSelectorPresenter.this.view != null) {
                    BusSelectorPresenter.this.view.showSaved(selectedBusLine);
                }
            }

            @Override
            public void onCacheLoaded(Void data) {
            }
        });
    }
}
