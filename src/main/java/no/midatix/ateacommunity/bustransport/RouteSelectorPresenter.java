/*
 * Presenter that loads the bus routes for the user's current event and pushes them to the view.
 * Its repositories are injected through a component built in the constructor. ongoingRequest
 * allows only one load at a time. stop cancels that load and drops the view, and each callback
 * checks for a dropped view before updating it.
 */
package no.midatix.ateacommunity.bustransport;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.bustransport.BusRepository;
import no.midatix.ateacommunity.data.bustransport.Route;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class RouteSelectorPresenter implements RouteSelectorContract.Presenter {

    @Inject
    BusRepository busRepository;
    @Inject
    UserProfileRepository userProfileRepository;
    RouteSelectorContract.View view;

    /**
     * Non-null only while a load is in flight; every callback path resets it to null so the next
     * loadRoutes can run.
     */
    Invocation ongoingRequest;

    private boolean isComing;

    public RouteSelectorPresenter(AppComponent component, RouteSelectorContract.View view) {
        // Each presenter builds its own component, so the repositories come from a fresh graph on
        // top of the shared AppComponent.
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
        // The callbacks check this field, so results that arrive after stop are ignored instead of
        // reaching a destroyed view.
        view = null;
    }

    @Override
    public void loadRoutes() {
        // A second call while a load is pending is ignored rather than starting a duplicate
        // request.
        if (ongoingRequest != null)
            return;
        view.setLoadingIndicator(true);
        String eventId = userProfileRepository.getCurrentEventId();
        // isComing is read at this point, so setIsComing must be called before loadRoutes for the
        // chosen direction to apply.
        ongoingRequest = busRepository.getRoutes(eventId, isComing, new RepoCallback<List<Route>>(view) {
            @Override
            public void onDataLoaded(List<Route> data) {
                if (RouteSelectorPresenter.this.view != null) {
                    RouteSelectorPresenter.this.view.showRoutes(data);
                    RouteSelectorPresenter.this.view.setLoadingIndicator(false);
                }
                ongoingRequest = null;
            }

            @Override
            public void onCacheLoaded(List<Route> data) {
                if (RouteSelectorPresenter.this.view != null) {
                    RouteSelectorPresenter.this.view.showRoutes(data);
                    RouteSelectorPresenter.this.view.setLoadingIndicator(false);
                }
                ongoingRequest = null;
            }

            @Override
            public void onDataNotAvailable(@NonNull BaseView view, Throwable error) {
                super.onDataNotAvailable(view, error);
                // On failure the request is also cleared, so the user can retry the load.
                ongoingRequest = null;
            }
        });
    }

    @Override
    public boolean isComing() {
        return isComing;
    }

    public void setIsComing(boolean isComing) {
        this.isComing = isComing;
    }
}
