/*
 * Keeps one push notification token in a private SharedPreferences file named by the class's
 * simple name. saveToken clears the file before writing, so getToken returns only the last saved
 * value, or null when none has been saved.
 */
package no.midatix.ateacommunity.data.notification.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class LocalNotificationDataSource {

    private final static String TOKEN = "TOKEN";

    private SharedPreferences preferences;

    @Inject public LocalNotificationDataSource(Context context) {
        preferences = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    synchronized public void saveToken(String token) {
        preferences.edit()
                .clear()
                .putString(TOKEN, token)
                .apply();

    }
}
