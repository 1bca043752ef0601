/*
 * Front for survey data that forwards requests to RemoteDataSource and relays each result to a
 * RepoCallback. Each method gives the data source an ApiCallback adapter and returns its
 * Invocation unchanged, so the request is already running when the method returns. Success goes to
 * dispatchDataLoaded and any failure to dispatchDataNotAvailable.
 */
package no.midatix.ateacommunity.data.survey;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;

public class SurveyRepository {
    private final RemoteDataSource remoteDataSource;

    @Inject
    public SurveyRepository(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public Invocation<List<Question>> getQuestions(String eventId,
                                                   final RepoCallback<List<Question>> callback) {

        return remoteDataSource.getQuestions(eventId, new ApiCallback<List<Question>>() {
            @Override
            public void onDataLoaded(List<Question> questions) {
                callback.dispatchDataLoaded(questions);
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.dispatchDataNotAvailable(throwable);
            }
        });
    }

    public Invocation<Void> submitSurvey(String eventId, String sessionId, Feedback feedback,
                                         final RepoCallback<Void> callback) {

        return remoteDataSource.submitSurvey(eventId, sessionId, feedback, new ApiCallback<Void>() {
            @Override
            public void onDataLoaded(Void aVoid) {
                // aVoid is null here, because RemoteDataSource.submitSurvey reports success with
                // null.
                callback.dispatchDataLoaded(aVoid);
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.dispatchDataNotAvailable(throwable);
            }
        });
    }

}
