/*
 * Presents a single lead: it fetches the lead for the current event, hands it to the profile view,
 * and forwards note edits, export and deletion to the lead repository. Each repository call reads
 * the event id from the user profile repository at call time and pairs it with the stored lead id,
 * so setLeadId must run before loadProfile, exportToEmail or deleteLead can target a real lead.
 * Callbacks reach the UI through the view field, which stop clears. The remaining methods launch
 * other apps with intents built from a lead's contact fields.
 */
package no.midatix.ateacommunity.profile.lead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.profile.ProfileContract;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
public class LeadPresenter implements ProfileContract.Presenter {

    /**
     * Used to resolve string resources in the export callback; the intent helpers take their own
     * Context argument.
     */
    private Context context;

    private final LeadRepository leadRepository;
    private final UserProfileRepository userProfileRepository;

    private Analytics analytics;

    @Nullable
    private ProfileContract.View view;

    /**
     * Handle of the load in flight. While it is non-null, loadProfile ignores further calls until
     * a callback or stop clears it.
     */
    @Nullable
    private Invocation<Lead> ongoingRequest = null;

    @Nullable
    private String leadId;

    /**
     * Wall-clock time in milliseconds of the last export that went through. It starts at 0, so the
     * first export is never throttled.
     */
    private long lastExportTime;

    @Inject
    public LeadPresenter(@NonNull Context context,
                         @NonNull ProfileContract.View leadsView,
                         @NonNull LeadRepository leadRepository,
                         @NonNull UserProfileRepository userProfileRepository,
                         @NonNull Analytics analytics) {
        this.context = context;
        view = leadsView;
        this.leadRepository = leadRepository;
        this.leadId = "";
        this.userProfileRepository = userProfileRepository;
        this.analytics = analytics;
    }

    @Override
    public void loadProfile() {
        // Prevents duplicate fetches: a second call made while the first is still pending returns
        // without starting a new request.
        if(ongoingRequest != null)
            return;
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        ongoingRequest = leadRepository.getLead(eventId, leadId, new RepoCallback<Lead>(view) {
            @Override
            public void onDataLoaded(Lead data) {
                // Fresh and cached results take the same path, so both clear the pending handle
                // and show the lead.
                onCacheLoaded(data);
            }

            @Override
            public void onCacheLoaded(Lead data) {
                ongoingRequest = null;
                if (LeadPresenter.this.view != null) {
                    LeadPresenter.this.view.showProfile(data);
                }
            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable t) {
                // Cleared before delegating, so a later loadProfile can retry after a failure.
                ongoingRequest = null;
                super.onDataNotAvailable(view, t);
            }
        });
    }

    @Override
    public void start() {

    }

    public void openExternalSms(Context context, Lead lead){
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + lead.getPhoneNumber()));
        context.startActivity(smsIntent);
    }

    public void openExternalEmail(Context context, Lead lead){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL expects an array of recipients; here it holds only the lead's address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{lead.getEmail()});
        context.startActivity(emailIntent);
    }

    public void openExternalDialApp(Context context, Lead lead){
        // Uri.encode escapes the number so that characters such as '#' or spaces are not read as
        // URI syntax in the tel: URI.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(lead.getPhoneNumber())));
        context.startActivity(callIntent);
    }

    public void updateLeadNotes(String leadId, String leadNotes){
        view.setLoadingIndicator(true);

        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        analytics.logEvent("lead_notes");
        leadRepository.updateLeadNotes(eventId, leadId, leadNotes, new RepoCallback<Lead>(view){
            @Override
            public void onDataLoaded(Lead data) {
                if (LeadPresenter.this.view != null) {
                    LeadPresenter.this.view.setLoadingIndicator(false);
                }
            }

            @Override
            public void onDataNotAvailable(BaseView view, Throwable t) {
                // Uses the view handed to the callback, not the presenter's field.
                view.setLoadingIndicator(false);
                view.showError(t.toString());
            }

            @Override
            public void onCacheLoaded(Lead data) {}
        });
    }

    @Override
    public void stop() {
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
            ongoingRequest = null;
        }
        // Once the view is dropped, callbacks that check the field skip their UI updates for
        // results that arrive after stop.
        view = null;
    }

    public void setLeadId(@Nullable String leadId) {
        this.leadId = leadId;
    }

    public void exportToEmail() {
        long now = System.currentTimeMillis();
        // Allows at most one export per second. With the last export at 5000 ms, a call at 5600 ms
        // (a gap of 600) returns, while a call at 6000 ms (a gap of 1000) proceeds and becomes the
        // new mark.
        if (now - lastExportTime < 1000)
            return;
        lastExportTime = now;
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        leadRepository.exportToEmail(eventId, leadId, new RepoCallback<Void>(view) {
            @Override
            public void onDataLoaded(Void data) {
                if (LeadPresenter.this.view != null) {
                    // The toast text comes from resources, which is why the presenter holds a
                    // Context.
                    LeadPresenter.this.view.showToast(context.getString(R.string.popup_lead_emailed));
                }
            }

            @Override
            public void onCacheLoaded(Void data) {

            }
        });
    }

    public void deleteLead(){
        String eventId = userProfileRepository.getUserProfile().getCurrentEventId();
        analytics.logEvent("lead_delete");
        leadRepository.removeLead(eventId, leadId, new RepoCallback<Void>(view){
            @Override
            public void onDataLoaded(Void data) {
                if (LeadPresenter.this.view != null) {
                    LeadPresenter.this.view.quit();
                }
            }

            @Override
            public void onCacheLoaded(Void data) {

            }
        });
    }
}
