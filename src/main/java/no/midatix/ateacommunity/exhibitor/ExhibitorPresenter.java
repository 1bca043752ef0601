/*
 * Loads one exhibitor for the user's current event and passes it to the view, keeping at most one
 * request in flight. setExhibitorId must be called before loadExhibitor, because the id is read
 * when the request starts. The pending Invocation is held in ongoingRequest. It is cleared when
 * fresh data arrives or loading fails, and stop cancels and clears it. Cached data is also shown,
 * but it leaves the request pending, so a later fresh result can replace it.
 */
package no.midatix.ateacommunity.exhibitor;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;
import no.midatix.ateacommunity.data.exhibitor.ExhibitorRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class ExhibitorPresenter implements ExhibitorContract.Presenter {

    private final ExhibitorContract.View view;
    private final ExhibitorRepository exhibitorRepository;
    private final UserProfileRepository userProfileRepository;

    /**
     * Read by loadExhibitor. It stays null until setExhibitorId is called and is passed on as it
     * is.
     */
    private String exhibitorId;
    private Invocation<Exhibitor> ongoingRequest;

    @Inject
    public ExhibitorPresenter(ExhibitorContract.View view,
                              ExhibitorRepository exhibitorRepository,
                              UserProfileRepository userProfileRepository) {
        this.view = view;
        this.exhibitorRepository = exhibitorRepository;
        this.userProfileRepository = userProfileRepository;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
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
    public void loadExhibitor() {
        // A load in flight is kept, not started again.
        if (ongoingRequest != null) {
            return;
        }
        // The event id is read again on each load, so a change of current event takes effect at
        // the next load.
        String currentEventId = userProfileRepository.getCurrentEventId();
        ongoingRequest = exhibitorRepository.getExhibitor(currentEventId, exhibitorId, new RepoCallback<Exhibitor>(view) {
            @Override
            public void onDataLoaded(Exhibitor data) {
                ongoingRequest = null;
                view.showExhibitor(data);
            }

            @Override
            public void onCacheLoaded(Exhibitor data) {
                // Cached data does not end the request. ongoingRequest stays set, so the fresh
                // result can still follow, and a loadExhibitor call made meanwhile is ignored.
                view.showExhibitor(data);
            }

            @Override
            public void onDataNotAvailable(BaseView baseView, Throwable error) {
                // Cleared before the error is handed to RepoCallback, so a later loadExhibitor can
                // retry.
                ongoingRequest = null;
                super.onDataNotAvailable(baseView, error);
            }
        });
    }
}
