/*
 * Saves a user's allergy text for their current event through the ticket repository and tells the
 * view when the save succeeds. Saves within one second of the last accepted one are dropped. stop
 * detaches the view.
 */
package no.midatix.ateacommunity.allergy;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepository;

public class AllergyPresenter implements AllergyContract.Presenter {

    private static final String TAG = "AllergyPresenter";

    private final TicketRepository repository;
    private final UserProfileRepository userProfileRepository;
    private AllergyContract.View view;

    /**
     * Milliseconds of the last accepted save; it starts at 0, so the first call passes the
     * one-second check.
     */
    private long lastEditTime;

    @Inject
    public AllergyPresenter(AllergyContract.View view,
                            @NonNull TicketRepository ticketRepository,
                            @NonNull UserProfileRepository userProfileRepository) {
        this.view = view;
        this.repository = ticketRepository;
        this.userProfileRepository = userProfileRepository;
    }

    @Override
    public void start() {
        view.setLoadingIndicator(true);
    }

    @Override
    public void stop() {
        // Releases the view reference once the screen stops.
        view = null;
    }

    @Override
    public void saveAllergy(String allergyText) {
        // Throttle example: a call at 1500 ms after an accepted save at 1000 ms gives 500 < 1000
        // and is ignored.
        if (System.currentTimeMillis() - lastEditTime < 1000) {
            return;
        }
        lastEditTime = System.currentTimeMillis();
        // The event id comes from the stored user profile at save time, not from the view.
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        repository.saveAllergy(eventId, allergyText, new RepoCallback<Void>(view) {
            @Override
            public void onDataLoaded(Void result) {
                // Reads the presenter's view field when the result arrives, not the view passed to
                // the callback at save time.
                AllergyPresenter.this.view.showSaved();
            }

            @Override
            public void onCacheLoaded(Void result) {

            }

        });
    }
}
