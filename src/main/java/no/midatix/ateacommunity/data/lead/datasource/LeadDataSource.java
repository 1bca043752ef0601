/*
 * Declares the asynchronous lead operations for one event. Each method takes an event id and
 * reports its result through an ApiCallback. The three lookups also return an Invocation for the
 * request they start, while adding to the attendance list returns nothing.
 */
package no.midatix.ateacommunity.data.lead.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.lead.Lead;

public interface LeadDataSource {

    @NonNull
    Invocation<List<Lead>> getLeads(String eventId, @NonNull ApiCallback<List<Lead>> callback);

    @NonNull
    Invocation<Lead> getLead(String eventId, String leadId, @NonNull ApiCallback<Lead> callback);

    @NonNull
    Invocation<Lead> getScanned(String eventId, String barcode, @NonNull ApiCallback<Lead> callback);

    void addLeadToAttendanceList(String eventId, String lead, @NonNull ApiCallback<Lead> callback);
}
