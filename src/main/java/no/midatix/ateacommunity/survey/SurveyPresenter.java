/*
 * Drives the survey screen: it loads the questions for the user's current event and shows them on
 * the fragment, then turns the user's answers into a feedback object and submits it for the
 * session that was passed to the hosting activity. The ongoingRequest field holds whichever
 * repository call is in flight, so stop can cancel it and fetchQuestions can skip a duplicate
 * load. Callbacks read the view field through the outer instance and check it for null first,
 * because stop clears it while a request may still be running.
 */
package no.midatix.ateacommunity.survey;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.survey.Feedback;
import no.midatix.ateacommunity.data.survey.Question;
import no.midatix.ateacommunity.data.survey.SurveyRepository;

/**
 * The presenter of the survey.
 */
public class SurveyPresenter implements SurveyContract.Presenter {

    /**
     * Set in the constructor and set to null by stop; every callback checks it before use, so a
     * result that arrives after stop does not touch a detached fragment.
     */
    private SurveyFragment view;

    /**
     * Non-null while a call is in flight; fetchQuestions returns early in that state, and each of
     * its callbacks resets it to null.
     */
    Invocation ongoingRequest;

    @Inject
    SurveyRepository repo;
    @Inject
    UserProfileRepository userProfileRepository;

    /**
     * The component fills repo and userProfileRepository; both stay null until inject returns, so
     * no other method may run before the constructor finishes.
     */
    public SurveyPresenter(AppComponent appComponent, SurveyFragment view) {
        this.view = view;
        DaggerSurveyComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // The view is cleared before the cancel so that a callback firing during or after
        // cancellation finds null and skips the UI.
        view = null;
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
        }
    }

    @Override
    public void fetchQuestions() {
        // If there is an ongoing request, do nothing
        if (ongoingRequest != null) {
            return;
        }

        // Questions are always requested for the event currently stored in the user profile, not
        // for one passed in.
        String currentEventId = userProfileRepository.getCurrentEventId();
        ongoingRequest =
                repo.getQuestions(currentEventId, new RepoCallback<List<Question>>(view) {
                    @Override
                    public void onDataLoaded(List<Question> questions) {
                        if (SurveyPresenter.this.view != null) {
                            SurveyPresenter.this.view.showQuestions(questions);
                            SurveyPresenter.this.view.setLoadingIndicator(false);
                        }
                        // Resetting the handle lets a later fetchQuestions call start a new load.
                        ongoingRequest = null;
                    }

                    @Override
                    public void onCacheLoaded(List<Question> questions) {
                        if (SurveyPresenter.this.view != null) {
                            SurveyPresenter.this.view.showQuestions(questions);
                            SurveyPresenter.this.view.setLoadingIndicator(false);
                        }
                        ongoingRequest = null;
                    }

                    @Override
                    public void onDataNotAvailable(@NonNull BaseView view, Throwable throwable) {
                        super.onDataNotAvailable(view, throwable);
                        // The handle is reset on failure too, so a retry is not blocked by the
                        // guard above.
                        ongoingRequest = null;
                    }
                });
    }

    @Override
    public void submitSurvey(Map<Question, String> answers) {
        ArrayList<Feedback.AnswerFeedback> answerFeedbackList = new ArrayList<>();
        ArrayList<Feedback.CommentFeedback> commentFeedbackList = new ArrayList<>();
        // Each entry lands in exactly one list, chosen by isComment, and the order follows the
        // map's key iteration; for example, three questions with one comment yield two
        // AnswerFeedback items and one CommentFeedback item.
        for (Question question : answers.keySet()) {
            String answer = answers.get(question);
            if (question.isComment()) {
                commentFeedbackList.add(new Feedback.CommentFeedback(question.id, answer));
            } else {
                answerFeedbackList.add(new Feedback.AnswerFeedback(question.id, answer));
            }
        }


        // Reads the session from the hosting activity's intent, so the view must still be attached
        // here; after stop this line would dereference null.
        Session session = view.getActivity().getIntent().getParcelableExtra(SurveyActivity.PARAM_SESSION);
        String eventId = userProfileRepository.getCurrentEventId();

        // The handle is stored so that stop can cancel the submission while it is pending.
        ongoingRequest = repo.submitSurvey(eventId, session.getId(),
                new Feedback(answerFeedbackList, commentFeedbackList), new RepoCallback<Void>(view) {
                    @Override
                    public void onDataLoaded(Void data) {
                        if (SurveyPresenter.this.view != null) {
                            // Success closes the screen.
                            SurveyPresenter.this.view.close();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(@NonNull BaseView view, Throwable throwable) {
                        super.onDataNotAvailable(view, throwable);
                        if (SurveyPresenter.this.view != null) {
                            // Failure also closes the screen, after the base callback has handled
                            // the error.
                            SurveyPresenter.this.view.close();
                        }
                    }

                    @Override
                    public void onCacheLoaded(Void data) {
                    }
                });
    }
}
