/*
 * Stores one AuthenticationInfo as a JSON string under a single key, in a private
 * SharedPreferences file named after this class. Every getter deserializes the stored JSON again,
 * so it returns whatever pair was saved last rather than a cached object. All writes go through
 * the synchronized saveAuthInfo, which empties the file before putting the key.
 */
package no.midatix.ateacommunity.data.auth.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;

public class AuthenticationManager {
    private static final String AUTHENTICATION_INFO = "AUTHENTICATION_INFO";
    private SharedPreferences preferences;
    private Gson gson;
  
    @Inject
    public AuthenticationManager(Context context, Gson gson) {
        this.preferences = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * Reads the stored info, swaps in both tokens and writes it back.
     */
    public void saveCredentials(String refreshToken, String accessToken) {
        AuthenticationInfo info = fetchAuthenticationInfo();
        info.setToken(refreshToken, accessToken);
        saveAuthInfo(info);
    }

    public void saveCredentials(AuthenticationInfo info) {
        saveAuthInfo(info);
    }

    public String getAccessToken() {
        return getAuthenticationInfo().getAccessToken();
    }

    public String getRefreshToken() {
        return getAuthenticationInfo().getRefreshToken();
    }

    public boolean isAuthenticated() {
        return fetchAuthenticationInfo().hasCredentials();
    }

    public void clear() {
        // Removes the stored JSON. Later reads then return an empty AuthenticationInfo, so
        // isAuthenticated reports false.
        preferences.edit().clear().apply();
    }

    public AuthenticationInfo fetchAuthenticationInfo() {
        return getAuthenticationInfo();
    }

    private AuthenticationInfo getAuthenticationInfo () {
        String json = preferences.getString(AUTHENTICATION_INFO, null);
        // With nothing saved, an empty info is returned and both of its token getters give null.
        if (json == null) {
            return new AuthenticationInfo();
        }
        return gson.fromJson(json, AuthenticationInfo.class);
    }

    private synchronized void saveAuthInfo (AuthenticationInfo info) {
        String json = gson.toJson(info);
        // Clearing before the put means the file only ever holds this one key.
        preferences.edit().clear().putString(AUTHENTICATION_INFO, json).apply();
    }

    public String getTokenHeader() {
        return "Bearer " + getAccessToken();
    }

}
