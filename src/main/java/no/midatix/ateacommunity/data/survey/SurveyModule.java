/*
 * Dagger module that turns the injected Retrofit instance into a SurveyApi implementation. Its two
 * endpoints fetch an event's survey questions and send feedback for one session.
 */
package no.midatix.ateacommunity.data.survey;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Module
public class SurveyModule {

    @Provides
    public SurveyApi provideSurveyApi(Retrofit retrofit) {
        return retrofit.create(SurveyApi.class);
    }

    public interface SurveyApi {

        @GET("/events/{eventId}/survey_questions")
        Call<List<Question>> getQuestions(@Path("eventId") String eventId);

        /**
         * eventId and sessionId fill the path. The Feedback object is serialized as the request
         * body by Retrofit's configured converter.
         */
        @POST("/events/{eventId}/sessions/{sessionId}/survey")
        Call<Void> patchSurvey(@Path("eventId") String eventId,
                               @Path("sessionId") String sessionId,
                               @Body Feedback feedback
        );
    }
}
