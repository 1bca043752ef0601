/*
 * Contract for loading events: getEvents and getEventDetail start a Retrofit call, report its
 * outcome to the given ApiCallback and return the call, while the other methods refresh or cancel.
 */
package no.midatix.ateacommunity.data.event.datasource;

import android.support.annotation.NonNull;

import java.util.List;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.event.Event;

import retrofit2.Call;

public interface EventDataSource {

    Call<List<Event>> getEvents(@NonNull final ApiCallback<List<Event>> callback);

    Call<Event> getEventDetail(String eventId, @NonNull final ApiCallback<Event> callback);

    void refreshEvents();

    void refreshEvent(long eventId);

    void cancel();

}
