/*
 * Coordinates the user profile between a local cache and the remote API. The callback form of
 * getUserProfile first hands any cached profile to the caller, then starts a remote fetch whose
 * result is saved locally and read back before dispatch. The event and onboarding flags are
 * written only locally, while position, avatar and account removal go to the server. An avatar
 * upload runs in two steps: an AsyncTask encodes the bitmap off the main thread, then the upload
 * results are posted through a main-looper Handler.
 */
package no.midatix.ateacommunity.data.profile;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;

public class UserProfileRepository {

    private static final String TAG = UserProfileRepository.class.getSimpleName();

    private final RemoteUserProfileDataSource remoteDataSource;
    private final LocalUserProfileDataSource localDataSource;
    /**
     * Handler bound to the main looper. savePosition and the avatar upload post through it, so
     * their RepoCallback dispatches run on the UI thread whatever thread the API calls back on.
     */
    private final Handler mainHandler;

    @Inject
    public UserProfileRepository(LocalUserProfileDataSource localDataSource, RemoteUserProfileDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public UserProfile getUserProfile() {
        return localDataSource.getUserProfile();
    }

    /**
     * Cache then network: when a local profile exists, the caller may receive two results, first
     * the cached one through dispatchCacheLoaded and later the remote one through
     * dispatchDataLoaded. With no cache, only the remote outcome arrives.
     */
    public Invocation<UserProfile> getUserProfile(final @NonNull RepoCallback<UserProfile> callback) {
        UserProfile userProfile = localDataSource.getUserProfile();
        if(userProfile != null) {
            callback.dispatchCacheLoaded(userProfile);
        }
        return remoteDataSource.getUserProfile(new RemoteCallback(callback));
    }

    public String getCurrentEventId() {
        UserProfile userProfile = getUserProfile();
        // The local profile is dereferenced directly, so a null result from the local source would
        // throw NullPointerException here.
        return userProfile.getCurrentEventId();
    }

    public void deleteUserProfile(final RepoCallback<Void> repoCallback) {
        // Unlike savePosition, results are dispatched on whatever thread the remote source calls
        // back on, and the local profile is not changed.
        remoteDataSource.removeAccount(new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void data) {
                repoCallback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                repoCallback.dispatchDataNotAvailable(t);
            }
        });
    }

    public void saveCurrentEvent(@NonNull Event event) {
        Log.v(TAG, "currentEvent = " + event.realmGet$id());
        // Read, modify, write of the cached profile. This and setOnboardingDisplayed pass false to
        // saveUserProfile, while remote results are saved through the one-argument overload.
        UserProfile userProfile = localDataSource.getUserProfile();
        userProfile.setCurrentEventId(event.realmGet$id());
        localDataSource.saveUserProfile(userProfile, false);
    }

    public boolean isOnboardingDisplayed() {
        return localDataSource.getUserProfile().isOnboarding();
    }

    public void setOnboardingDisplayed() {
        UserProfile userProfile = localDataSource.getUserProfile();
        userProfile.setOnboarding(true);
        localDataSource.saveUserProfile(userProfile, false);
    }

    public void savePosition(String position, final RepoCallback<UserProfile> repoCallback) {
        // The returned profile goes to the callback but is not written to the local source, unlike
        // the avatar and fetch paths.
        remoteDataSource.patchPosition(position, new ApiCallback<UserProfile>() {
            @Override
            public void onDataLoaded(final UserProfile data) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        repoCallback.dispatchDataLoaded(data);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(final Throwable t) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        repoCallback.dispatchDataNotAvailable(t);
                    }
                });
            }
        });
    }

    public void saveAvatar(Bitmap bitmap, final RepoCallback<UserProfile> callback) {
        // An AsyncTask can run only once, so each call builds a new ImageProcessor; execute()
        // starts the encoding on a background thread.
        new ImageProcessor(bitmap, callback).execute();
    }

    private class ImageProcessor extends AsyncTask<Void, Void, String> {

        private static final int JPG_ACCURACY = 80;

        private final RepoCallback<UserProfile> repoCallback;
        private final Bitmap picture;

        public ImageProcessor(Bitmap picture, RepoCallback<UserProfile> repoCallback) {
            this.repoCallback = repoCallback;
            this.picture = picture;
        }

        @Override
        protected String doInBackground(Void... params) {
            //compress bitmap
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Wrapping the buffer in a Base64 stream encodes the JPEG as it is written, so the
            // string built below is already Base64 text. Base64.DEFAULT inserts line breaks every
            // 76 characters.
            Base64OutputStream byte64Stream = new Base64OutputStream(byteArrayOutputStream, Base64.DEFAULT);
            try {
                picture.compress(Bitmap.CompressFormat.JPEG, JPG_ACCURACY, byte64Stream);
            } finally {
                try {
                    // Closing the Base64 stream flushes its last partial block and padding;
                    // reading the buffer before close would lose the tail.
                    byte64Stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String body = byteArrayOutputStream.toString();
            Log.v("===>", "size = " + body.length() + "\nbody = " + body);
            return body;
        }

        @Override
        protected void onPostExecute(final String body) {
            remoteDataSource.patchUserAvatar(body, new ApiCallback<UserProfile>() {
                @Override
                public void onDataLoaded(final UserProfile data) {
                    // On success the server's profile replaces the cached one before the callback
                    // is posted.
                    localDataSource.saveUserProfile(data);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            repoCallback.dispatchDataLoaded(data);
                        }
                    });
                }

                @Override
                public void onDataNotAvailable(final Throwable t) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            repoCallback.dispatchDataNotAvailable(t);
                        }
                    });
                }
            });
        }
    }

    /**
     * Adapts remote fetch results for the repository's callback. A loaded profile is saved locally
     * and then read back, so the dispatched object is whatever the local source returns after the
     * save, not the raw server object. Failures pass straight through.
     */
    private class RemoteCallback implements ApiCallback<UserProfile> {

        final RepoCallback<UserProfile> callback;

        private RemoteCallback(RepoCallback<UserProfile> callback) {
            this.callback = callback;
        }

        @Override
        public void onDataLoaded(UserProfile userProfile) {
            localDataSource.saveUserProfile(userProfile);
            userProfile = localDataSource.getUserProfile();
            callback.dispatchDataLoaded(userProfile);
        }

        @Override
        public void onDataNotAvailable(Throwable t) {
            callback.dispatchDataNotAvailable(t);
        }
    }
}
