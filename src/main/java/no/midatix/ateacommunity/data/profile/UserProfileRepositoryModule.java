/*
 * Supplies Dagger's object graph with a Retrofit client for the /profile endpoint. The provider
 * method turns an injected Retrofit instance into an implementation of the nested interface, whose
 * calls fetch, delete or partially update the profile.
 */
package no.midatix.ateacommunity.data.profile;

import dagger.Module;
import dagger.Provides;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

@Module public class UserProfileRepositoryModule {

    @Provides public UserProfileApi provideUserProfileApi(Retrofit retrofit) {
        return retrofit.create(UserProfileApi.class);
    }

    public interface UserProfileApi {

        @GET("/profile") Call<UserProfile> getUserProfile();

        @DELETE("/profile") Call<Void> removeUserProfile();

        /**
         * Sends the Patchable as the request body and expects the updated profile in reply.
         */
        @PATCH("/profile") Call<UserProfile> patchUserProfile(@Body Patchable patchable);
    }

    public static class Patchable {

        public String avatar;
        public String position;

        /**
         * Sets only avatar and leaves position null.
         */
        public Patchable(String avatar) {
            this.avatar = avatar;
        }

        public Patchable() {
        }
    }
}
