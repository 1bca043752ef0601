/*
 * Shows one session, refreshes it from the server, and adds it to or removes it from the user's
 * agenda. setSession must be called before loadSession or toggleAgenda, since both read the
 * session's id and state. loadSession shows the held session at once, then replaces it when fresh
 * data arrives; cached data is ignored. toggleAgenda sends the change for the current event and,
 * whether it succeeds or fails, posts a reload to the main thread if the view is still valid.
 * onSurveyed marks the held session as surveyed locally and redraws it.
 */
package no.midatix.ateacommunity.program.details;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.program.ProgramRepository;
import no.midatix.ateacommunity.data.program.Session;

public class ProgramDetailsPresenter implements ProgramDetailsContract.Presenter {

    private final ProgramDetailsContract.View view;
    private final UserProfileRepository userProfileRepository;
    private final ProgramRepository programRepository;
    private final Analytics analytics;

    private Session session;
    private Invocation<Session> ongoingRequest;

    @Inject
    public ProgramDetailsPresenter(ProgramDetailsContract.View view,
                                   UserProfileRepository userProfileRepository,
                                   ProgramRepository programRepository,
                                   Analytics analytics) {
        this.view = view;
        this.userProfileRepository = userProfileRepository;
        this.programRepository = programRepository;
        this.analytics = analytics;
    }

    /**
     * Dagger runs injected methods after the constructor, so the view receives this presenter once
     * the presenter is fully built.
     */
    @Inject
    void setupListeners() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Only the latest loadSession request is tracked; agenda changes sent by toggleAgenda are
        // not held, so they are not cancelled here.
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
        }
    }

    @Override
    public void setSession(Session session) {
        this.session = session;
    }

    @Override
    public void loadSession() {
        // The held session is shown before the request, so the screen is filled while the refresh
        // runs.
        view.showSession(session);
        // Each call starts a new request and stores only that request's Invocation.
        ongoingRequest = programRepository.getSingleSession(userProfileRepository.getCurrentEventId(), session.getId(),
                new RepoCallback<Session>(view) {
                    @Override
                    public void onDataLoaded(Session data) {
                        // The fresh session replaces the held one, so a later toggleAgenda reads
                        // its current checked-in state.
                        session = data;
                        view.showSession(session);
                    }

                    @Override
                    public void onCacheLoaded(Session data) {
                    }
                });
    }

    /** Adds the session to my agenda, or takes it out; then shows what the server holds. */
    @Override
    public void toggleAgenda() {
        // The handler is bound to the main looper, so reload runs on the UI thread whichever
        // thread the callback arrives on.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void response) {
                reload();
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                // A failed change still reloads, so the screen shows the session as the server
                // holds it.
                reload();
            }

            private void reload() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the view is no longer valid, nothing is reloaded.
                        if (view.isValid()) {
                            loadSession();
                        }
                    }
                });
            }
        };
        String eventId = userProfileRepository.getCurrentEventId();
        // For example, a checked-in session is deleted from the agenda, and a session that is not
        // checked in is added.
        if (session.isCheckedIn()) {
            programRepository.deleteFromSession(eventId, session.getId(), callback);
        } else {
            programRepository.addToSession(eventId, session.getId(), callback);
        }
    }

    @Override
    public void onSurveyed() {
        // Only the local copy changes; a later fresh load replaces the session with the server's
        // value.
        session.setSurveyed(true);
        view.showSession(session);
    }
}
