/*
 * Wraps one FirebaseAnalytics instance, obtained from the application context, and forwards screen
 * names, user-id changes and named events to it. Setting a user id also logs the standard login
 * event, while the two sign-out methods both clear the id and differ only in the event name they
 * log.
 */
package no.midatix.ateacommunity.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class Analytics {

    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    public Analytics(Context context) {
        // The application context is used rather than the given context, so a short-lived Activity
        // passed in is not held by the analytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance((Application) context.getApplicationContext());
    }

    public void setCurrentScreen(Activity activity, String screenName, Class<?> screenClass) {
        // Only the simple class name is reported, so two screen classes with the same name in
        // different packages look the same.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass.getSimpleName());
    }

    public void setUserId(String userId) {
        firebaseAnalytics.setUserId(userId);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null);
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logOut() {
        firebaseAnalytics.setUserId(null);
        firebaseAnalytics.logEvent("logout", null);
    }

    public void logOutRemoval() {
        firebaseAnalytics.setUserId(null);
        firebaseAnalytics.logEvent("logout_clear", null);
    }
}
