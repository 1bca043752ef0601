/*
 * Pairs the survey screen's view and presenter: the presenter loads questions and submits a map
 * from each question to its answer string, and the view shows the question list or closes.
 */
package no.midatix.ateacommunity.survey;

import java.util.List;
import java.util.Map;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.survey.Question;

public interface SurveyContract {
    interface View extends BaseView<Presenter> {
        void close();
        void showQuestions(List<Question> questions);
    }

    interface Presenter extends BasePresenter {
        void fetchQuestions();
        void submitSurvey(Map<Question, String> answers);
    }
}
