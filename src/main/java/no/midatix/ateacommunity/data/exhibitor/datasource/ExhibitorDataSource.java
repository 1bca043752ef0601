/*
 * Contract for loading an event's exhibitors, as a list or one by id; each call reports through
 * the given callback and returns an Invocation handle for the request.
 */
package no.midatix.ateacommunity.data.exhibitor.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

public interface ExhibitorDataSource {
    @NonNull
    Invocation<List<Exhibitor>> getExhibitors(long eventId,
                                              @NonNull ApiCallback<List<Exhibitor>> callback);

    @NonNull
    Invocation<Exhibitor> getExhibitor(String eventId,
                                       long exhibitorId,
                                       @NonNull ApiCallback<Exhibitor> callback);
}
