/*
 * Presenter for the program screen: each load reads the current event id from the user profile,
 * asks the program repository for sessions or tracks, and passes results to the view only while
 * the view reports itself valid. The pending session and track requests are kept as Invocation
 * handles so that stop can cancel them. sessionRequest is shared by loadSessions and
 * filterSessions, so only the handle from the latest of those calls is held.
 */
package no.midatix.ateacommunity.program;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.program.ProgramRepository;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.program.Track;

public class ProgramPresenter implements ProgramContract.Presenter {

    private final ProgramContract.View view;
    private final ProgramRepository programRepository;
    private final UserProfileRepository userProfileRepository;

    /**
     * Handle of the session load in flight, or null once one of its callbacks has run; each
     * loadSessions or filterSessions call overwrites it.
     */
    private Invocation sessionRequest;
    /**
     * Handle of the track load; stop cancels it when it is non-null.
     */
    private Invocation trackRequest;

    @Inject
    public ProgramPresenter(@NonNull ProgramContract.View view, UserProfileRepository userProfileRepository, ProgramRepository programRepository) {
        this.view = view;
        this.programRepository = programRepository;
        this.userProfileRepository = userProfileRepository;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Null checks are needed because the handles start as null and the session callbacks reset
        // sessionRequest to null when they finish.
        if (sessionRequest != null) sessionRequest.cancel();
        if (trackRequest != null) trackRequest.cancel();
    }

    @Override
    public void loadSessions(boolean allSessions) {
        // The event id is read again on every call, so a changed current event takes effect on the
        // next load; getUserProfile must not return null here.
        String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        sessionRequest = programRepository.getSessions(currentEventId, allSessions, new RepoCallback<List<Session>>(view) {
            @Override
            public void onDataLoaded(@NonNull List<Session> data) {
                // Clearing the handle first means a later stop will not try to cancel a request
                // that has already completed.
                sessionRequest = null;

                if ((view != null) && view.isValid()) {
                    view.onProgramLoaded(data);
                }
            }

            @Override
            public void onCacheLoaded(@NonNull List<Session> cachedData) {
                sessionRequest = null;
                if ((view != null) && view.isValid()) {
                    view.onProgramLoaded(cachedData);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull BaseView view, @NonNull Throwable t) {
                sessionRequest = null;
                if ((ProgramPresenter.this.view != null) && ProgramPresenter.this.view.isValid()) {
                    // Throwable.toString gives the exception class name, followed by its message
                    // when there is one.
                    ProgramPresenter.this.view.showError(t.toString());
                }
            }
        });
    }

    @Override
    public void loadTracks() {
        String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        trackRequest = programRepository.getTracks(currentEventId, new RepoCallback<List<Track>>(view) {
            @Override
            public void onDataLoaded(@NonNull List<Track> data) {
                if ((view != null) && view.isValid()) {
                    view.onTrackLoaded(data);
                }
            }

            @Override
            public void onCacheLoaded(@NonNull List<Track> cachedData) {

            }
        });
    }

    @Override
    public void filterSessions(Track track) {
        String currentEventId = userProfileRepository.getUserProfile().getCurrentEventId();
        // track must be non-null, since its id is read before the request is made.
        sessionRequest = programRepository.getSessionsForTrack(currentEventId, track.getTrackId(),new RepoCallback<List<Session>>(view) {
            @Override
            public void onDataLoaded(@NonNull List<Session> data) {
                sessionRequest = null;

                if ((view != null) && view.isValid()) {
                    view.onProgramLoaded(data);
                }
            }

            @Override
            public void onCacheLoaded(@NonNull List<Session> cachedData) {
                sessionRequest = null;
                if ((view != null) && view.isValid()) {
                    view.onProgramLoaded(cachedData);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull BaseView view, @NonNull Throwable t) {
                sessionRequest = null;
                // Unlike loadSessions, the error is left to RepoCallback's own handling once the
                // handle has been cleared.
                super.onDataNotAvailable(view, t);
            }
        });
    }
}
