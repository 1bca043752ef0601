/*
 * Gives callers one entry point for notification tokens. Registration goes to the remote data
 * source, while saving and reading the token go to the local one. Nothing here links the two
 * sides, so a caller must call saveToken separately if a registered token should also be kept
 * locally.
 */
package no.midatix.ateacommunity.data.notification;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.notification.datasource.LocalNotificationDataSource;
import no.midatix.ateacommunity.data.notification.datasource.RemoteNotificationDataSource;

public class NotificationRepository {
    private static final String TAG = "NotificationRepository";

    private final LocalNotificationDataSource localDataSource;
    private final RemoteNotificationDataSource remoteDataSource;

    @Inject
    public NotificationRepository(LocalNotificationDataSource localDataSource,
                           RemoteNotificationDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Returns the remote Invocation unchanged and passes the callback straight through; this class
     * adds no handling of its own.
     */
    public Invocation<Void> registerToken(String token, @NonNull final ApiCallback callback) {
        return remoteDataSource.registerToken(token, callback);
    }

    public void saveToken(String token) {
        localDataSource.saveToken(token);
    }

    public String getToken(){
        return localDataSource.getToken();
    }
}
