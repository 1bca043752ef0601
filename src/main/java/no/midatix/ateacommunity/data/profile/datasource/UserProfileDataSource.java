/*
 * Defines an asynchronous profile source: the results of both fetching and saving arrive through
 * an ApiCallback, and fetching also returns an Invocation for the request.
 */
package no.midatix.ateacommunity.data.profile.datasource;

import android.support.annotation.NonNull;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.profile.UserProfile;

public interface UserProfileDataSource {
    Invocation<UserProfile> getUserProfile(@NonNull ApiCallback<UserProfile> callback);

    void saveUserProfile(UserProfile userProfile, @NonNull ApiCallback<UserProfile> callback);
}
