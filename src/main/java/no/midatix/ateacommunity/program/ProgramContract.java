/*
 * Declares what the program screen's view and presenter call on each other. The presenter loads
 * sessions, with a flag for all sessions, loads tracks and filters sessions by a track. The view
 * receives the session and track lists.
 */
package no.midatix.ateacommunity.program;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.program.Track;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProgramContract {

    interface View extends BaseView<Presenter> {

        void onProgramLoaded(List<Session> sessions);

        void onTrackLoaded(List<Track> tracks);
    }

    interface Presenter extends BasePresenter {

        void loadSessions(boolean allSessions);

        void loadTracks();

        void filterSessions(Track track);
    }
}
