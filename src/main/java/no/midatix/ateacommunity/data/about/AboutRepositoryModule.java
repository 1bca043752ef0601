/*
 * Supplies the About HTTP API for injection by having Retrofit implement an interface whose single
 * call issues GET /about.
 */
package no.midatix.ateacommunity.data.about;

import dagger.Module;
import dagger.Provides;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@Module
public class AboutRepositoryModule {

    @Provides
    public AboutApi provideAboutApi(Retrofit retrofit) {
        return retrofit.create(AboutApi.class);
    }

    public interface AboutApi {

        @GET("/about")
        Call<About> getAbout();
    }
}
