/*
 * Runs the About request asynchronously through the Retrofit API and turns the response into
 * callback events: the body on success, an error otherwise.
 */
package no.midatix.ateacommunity.data.about.datasource;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.about.About;
import no.midatix.ateacommunity.data.about.AboutRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Accesses the data in a remote server.
 */
public class RemoteAboutDataSource {

    private final AboutRepositoryModule.AboutApi api;

    @Inject
    public RemoteAboutDataSource(AboutRepositoryModule.AboutApi api) {
        this.api = api;
    }

    /**
     * The call is enqueued before it is returned, so the caller gets a Call already in flight,
     * which it can still cancel. The callback is invoked without a null check.
     */
    public Call<About> getAbout(@NonNull final ApiCallback<About> callback) {
        Call<About> call = api.getAbout();
        call.enqueue(new Callback<About>() {
            @Override
            public void onResponse(Call<About> call, Response<About> response) {
                // Only a 2xx status counts as success, and even then the body may be null, as with
                // 204. Any other status, such as 404, is reported as unavailable with a plain
                // RuntimeException that carries no message.
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<About> call, Throwable t) {
                // Network or conversion failures arrive here with Retrofit's own Throwable, which
                // is passed through unchanged.
                callback.onDataNotAvailable(t);
            }
        });

        return call;
    }
}
