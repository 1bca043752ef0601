/*
 * Persists a single user profile as Gson JSON under one key in a private SharedPreferences file
 * and reads it back. A default save first reads the stored profile and merges it into the new one
 * before writing. Reads and writes therefore share the same stored string.
 */
package no.midatix.ateacommunity.data.profile.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import javax.inject.Inject;

import no.midatix.ateacommunity.data.profile.UserProfile;

public class LocalUserProfileDataSource {
    private static final String PROFILE_PREFERENCES = "profile_preferences";

    private final Context context;
    private final Gson gson;
    private SharedPreferences preferences;

    @Inject
    public LocalUserProfileDataSource(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
        // The file is named after the runtime class's simple name, so a subclass would use a
        // separate file.
        this.preferences = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    public void saveUserProfile(UserProfile newUserProfile) {
        saveUserProfile(newUserProfile, true);
    }

    public void saveUserProfile(UserProfile newUserProfile, boolean merge) {
        if (merge) {
            // Fill in fields from the stored profile before overwriting it
            newUserProfile.merge(getUserProfile());
        }
        String userProfileJson = gson.toJson(newUserProfile);
        preferences.edit().putString(PROFILE_PREFERENCES, userProfileJson).apply();
    }

    @Nullable
    public UserProfile getUserProfile() {
        String userProfileJson = preferences.getString(PROFILE_PREFERENCES, null);
        if (userProfileJson == null) {
            // Returns an empty profile instead of null when nothing is stored, so the first
            // merging save merges against it.
            return new UserProfile();
        } else {
            return gson.fromJson(userProfileJson, UserProfile.class);
        }
    }
}
