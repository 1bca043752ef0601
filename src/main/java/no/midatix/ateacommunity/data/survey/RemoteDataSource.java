/*
 * Calls the survey web API asynchronously and reports each outcome through an ApiCallback. Both
 * methods build a Retrofit call, enqueue it, and return an Invocation wrapping that call at once,
 * before any result arrives. Later the callback receives the body if the HTTP status is
 * successful, or a Throwable if the status is an error or the network fails.
 */
package no.midatix.ateacommunity.data.survey;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.network.Invocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteDataSource {

    private final SurveyModule.SurveyApi api;

    @Inject
    public RemoteDataSource(SurveyModule.SurveyApi api) {
        this.api = api;
    }

    public Invocation<List<Question>> getQuestions(String eventId,
                                                   final ApiCallback<List<Question>> apiCallback) {

        Call<List<Question>> call = api.getQuestions(eventId);
        call.enqueue(new Callback<List<Question>>() {
            @Override
            public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                if (response.isSuccessful()) {
                    apiCallback.onDataLoaded(response.body());
                } else {
                    // A non-2xx response is reported with a bare RuntimeException, so its status
                    // code and error body are not passed to the caller.
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<List<Question>> call, Throwable throwable) {
                apiCallback.onDataNotAvailable(throwable);
            }
        });

        // The request is still in flight when this returns. Its result reaches the caller only
        // through apiCallback.
        return Invocation.getInstance(call);
    }

    public Invocation<Void> submitSurvey(String eventId, String sessionId, Feedback feedback,
                                         final ApiCallback<Void> apiCallback) {

        Call<Void> call = api.patchSurvey(eventId, sessionId, feedback);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The endpoint returns no content, so success is reported with null.
                    apiCallback.onDataLoaded(null);
                } else {
                    apiCallback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                apiCallback.onDataNotAvailable(throwable);
            }
        });

        return Invocation.getInstance(call);
    }


}
