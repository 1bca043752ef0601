/*
 * Dagger module providing the Retrofit client that registers a device's push token.
 * NotificationApi posts a NotificationBody to the devices path, and provideNotificationApi builds
 * that interface from whichever Retrofit instance the graph supplies.
 */
package no.midatix.ateacommunity.data.notification;

import dagger.Provides;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

@dagger.Module
public class NotificationRepositoryModule {

    public static class NotificationBody {
        public String token;
        public String kind;

        public NotificationBody(String token) {
            this.token = token;
            // kind is fixed to "android" for every body, so the token is the only value a caller
            // chooses.
            kind = "android";
        }
    }

    public interface NotificationApi {
        /**
         * The leading slash makes the path absolute from the host of the Retrofit base URL, so any
         * path segments in the base URL are dropped.
         */
        @POST("/devices")
        Call<Void> postNotificationToken(
                @Body NotificationBody notificationBody
        );
    }

    @Provides
    public NotificationApi provideNotificationApi(Retrofit retrofit) {
        return retrofit.create(NotificationApi.class);
    }

}
