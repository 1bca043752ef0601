/*
 * Connects the scanner screen to the lead and profile repositories: each scanned id is looked up
 * or added under the current event taken from the user profile. Results go back to the view only
 * while it reports itself valid. After construction the injector calls setupListeners, which
 * registers this presenter with the view, so the two refer to each other. Both repository calls
 * are asynchronous and report through RepoCallback, which is also given the view.
 */
package no.midatix.ateacommunity.scanner;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public class ScannerPresenter implements ScannerContract.Presenter {
    @NonNull
    private final ScannerContract.View view;

    private final LeadRepository leadRepository;

    private final UserProfileRepository userProfileRepository;

    @Inject
    public ScannerPresenter(@NonNull ScannerContract.View view,
                            LeadRepository leadRepository,
                            UserProfileRepository userProfileRepository) {
        this.view = view;
        this.leadRepository = leadRepository;
        this.userProfileRepository = userProfileRepository;
    }

    /**
     * Called by the members injector right after the constructor, so the view is given a presenter
     * whose fields are already set.
     */
    @Inject void setupListeners() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void addLeadUser(String id) {
        // The event id is read on each call, so a scan belongs to whichever event the profile
        // holds as current when the id arrives.
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        leadRepository.addLeadToAttendanceList(eventId, id, new RepoCallback<Lead>(view) {
            @Override
            public void onDataLoaded(Lead lead) {
                // Saving comes before the view check, so the lead is stored even if the screen has
                // gone away when the response arrives.
                leadRepository.saveLead(lead);
                // The callback can fire after the screen is gone, so the UI update is skipped
                // unless the view still reports itself valid.
                if (ScannerPresenter.this.view == null || !ScannerPresenter.this.view.isValid()) {
                    return;
                }
                ScannerPresenter.this.view.onLeadAdded(lead);
            }

            @Override
            public void onCacheLoaded(Lead data) {

            }
        });
    }

    @Override
    public void getScanned(String id) {
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        leadRepository.getScanned(eventId, id, new RepoCallback<Lead>(view){
            @Override
            public void onDataLoaded(Lead lead) {
                if (ScannerPresenter.this.view == null || !ScannerPresenter.this.view.isValid()) {
                    return;
                }
                ScannerPresenter.this.view.onLeadReceived(lead);
            }

            @Override
            public void onCacheLoaded(Lead data) {

            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable error) {
                if (ScannerPresenter.this.view == null || !ScannerPresenter.this.view.isValid()) {
                    return;
                }
                // The scanned id is put into the message; for example, id 42 gives "No user with
                // 42 ID found".
                ScannerPresenter.this.view.showError("No user with "+id+" ID found");
            }
        });
    }

    @Override
    public void changeTab(int position) {
        view.changeTab(position);
    }
}
