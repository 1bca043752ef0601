/*
 * Injects its two repositories in onCreate from the app-wide component, then reacts to Firebase
 * push-token refreshes. onTokenRefresh depends on that injection, which holds because Android
 * calls a service's onCreate before giving it any work.
 */
package no.midatix.ateacommunity.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepository;

/**
 * Keeps a new push token and, when logged in, registers it with the server.
 */
public class RefreshTokenService extends FirebaseInstanceIdService {

    private static final String TAG = "RefreshTokenService";

    @Inject LoginRepository loginRepository;
    @Inject NotificationRepository notificationRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication is cast to App, so this service runs only under that application class.
        DaggerRefreshTokenComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token is stored before the login check, so it is kept even while no user is logged
        // in.
        notificationRepository.saveToken(token);
        if (loginRepository.isAuthenticated()) {
            // The registration outcome is only logged; a failure is not retried here.
            notificationRepository.registerToken(token, new ApiCallback<Void>() {
                @Override
                public void onDataLoaded(Void response) {
                    Log.v(TAG, "Push token registered");
                }

                @Override
                public void onDataNotAvailable(Throwable error) {
                    Log.w(TAG, "Push token not registered", error);
                }
            });
        }
    }
}
