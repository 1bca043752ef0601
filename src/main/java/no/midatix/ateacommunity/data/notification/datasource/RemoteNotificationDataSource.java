/*
 * Sends a notification token to the server through the injected Retrofit API and reports the
 * outcome to an ApiCallback. The request is enqueued at once, and the returned Invocation is built
 * from that same Call.
 */
package no.midatix.ateacommunity.data.notification.datasource;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule.NotificationApi;
import no.midatix.ateacommunity.data.notification.NotificationRepositoryModule.NotificationBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteNotificationDataSource {

    private final NotificationApi api;

    @Inject public RemoteNotificationDataSource(NotificationApi api) {
        this.api = api;
    }

    public Invocation<Void> registerToken(String token, final @NonNull ApiCallback<Void> callback) {
        Call<Void> call = api.postNotificationToken(new NotificationBody(token));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful() is true only for HTTP 2xx codes, so any other status counts as a
                // failure even though the request reached the server.
                if(response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    // A non-2xx response is reported as a bare RuntimeException, so the status
                    // code and error body do not reach the callback.
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });

        return Invocation.getInstance(call);
    }
}
