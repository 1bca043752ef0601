/*
 * Talks to the profile HTTP API through Retrofit: each method builds a call from the injected
 * UserProfileApi, enqueues it, and forwards the outcome to an ApiCallback. A 2xx response passes
 * its body to onDataLoaded, any other status reports a bare RuntimeException through
 * onDataNotAvailable, and a transport or parsing failure passes the thrown error along. Only
 * getUserProfile returns a handle for its call; the patch and remove methods return nothing.
 */
package no.midatix.ateacommunity.data.profile.datasource;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteUserProfileDataSource implements UserProfileDataSource {

    private final UserProfileRepositoryModule.UserProfileApi api;

    @Inject
    public RemoteUserProfileDataSource(UserProfileRepositoryModule.UserProfileApi api) {
        this.api = api;
    }

    @Override
    public Invocation<UserProfile> getUserProfile(@NonNull final ApiCallback<UserProfile> callback) {
        Call<UserProfile> call = api.getUserProfile();
        // enqueue returns at once; the callback runs later, when the response or failure arrives.
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    // Non-2xx statuses such as 404 or 500 reach the caller as a RuntimeException
                    // with no message, so the status code and error body are not passed on.
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
        // The Invocation is built from the already enqueued call, so the caller receives it after
        // the request has started.
        return Invocation.getInstance(call);
    }

    @Override
    public void saveUserProfile(UserProfile userProfile, @NonNull ApiCallback<UserProfile> callback) {}

    public void patchUserAvatar(String imageUrl, @NonNull final ApiCallback<UserProfile> callback) {
        // The argument is treated as base64 JPEG data and prefixed into a data URI: for "AbC=" the
        // patch carries "data:image/jpeg;base64,AbC=".
        UserProfileRepositoryModule.Patchable patchable = new UserProfileRepositoryModule.Patchable("data:image/jpeg;base64," + imageUrl);
        Call<UserProfile> call = api.patchUserProfile(patchable);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    public void patchPosition(String position, final ApiCallback<UserProfile> callback) {
        // Only position is set on a fresh Patchable before it is sent.
        UserProfileRepositoryModule.Patchable patchable = new UserProfileRepositoryModule.Patchable();
        patchable.position = position;
        Call<UserProfile> call = api.patchUserProfile(patchable);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    public void removeAccount(final ApiCallback<Void> apiCallback) {
        Call<Void> call = api.removeUserProfile();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The response type is Void, so on success the callback receives null.
                    apiCallback.onDataLoaded(response.body());
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiCallback.onDataNotAvailable(t);
            }
        });
    }
}
