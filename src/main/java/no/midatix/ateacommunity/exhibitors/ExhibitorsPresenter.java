/*
 * Loads the exhibitor list for the user's current event and shows it on a view that may be absent.
 * The view arrives after construction through setView, and each callback checks it for null before
 * use. ongoingRequest tracks one request at a time. A call to loadExhibitors while a request is
 * pending returns at once, fresh data or a failure clears the field, and stop cancels the request.
 * Cached lists are shown without ending the request, so fresh data can still replace them.
 */
package no.midatix.ateacommunity.exhibitors;

import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class ExhibitorsPresenter implements ExhibitorsContract.Presenter {

    private final ExhibitorRepository exhibitorRepository;
    private final UserProfileRepository userProfileRepository;
    private final Analytics analytics;
    /**
     * Null until setView is called, and setView accepts null, so every use checks it first.
     */
    @Nullable
    private ExhibitorsContract.View view;
    @Nullable
    private Invocation<List<Exhibitor>> ongoingRequest;

    @Inject
    public ExhibitorsPresenter(ExhibitorRepository exhibitorRepository,
                               UserProfileRepository userProfileRepository,
                               Analytics analytics) {
        this.exhibitorRepository = exhibitorRepository;
        this.userProfileRepository = userProfileRepository;
        this.analytics = analytics;
    }

    @Override
    public void setView(ExhibitorsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
            ongoingRequest = null;
        }
    }

    @Override
    public void loadExhibitors() {
        // A load in flight is kept, not started again.
        if (ongoingRequest != null) {
            return;
        }
        // The event id is read through the full user profile, anew on each load.
        String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        // The RepoCallback receives the view as it is at this moment, which may still be null. A
        // later setView changes the field read in the callbacks, but not the view already given to
        // RepoCallback.
        ongoingRequest = exhibitorRepository.getExhibitors(currentEventId, new RepoCallback<List<Exhibitor>>(view) {
            @Override
            public void onDataLoaded(List<Exhibitor> data) {
                ongoingRequest = null;
                if (view != null) {
                    view.showExhibitors(data);
                }
            }

            @Override
            public void onCacheLoaded(List<Exhibitor> data) {
                // Cached data leaves ongoingRequest set, so the fresh result can still arrive and
                // replace the list.
                if (view != null) {
                    view.showExhibitors(data);
                }
            }

            @Override
            public void onDataNotAvailable(BaseView baseView, Throwable error) {
                // Cleared before the error goes to RepoCallback, so the next loadExhibitors can
                // start a new request.
                ongoingRequest = null;
                super.onDataNotAvailable(baseView, error);
            }
        });
    }
}
