/*
 * Callback a survey page uses to hand its question and answer to its parent.
 */
package no.midatix.ateacommunity.survey;

import no.midatix.ateacommunity.data.survey.Question;

public interface SurveyCollector {
    void collectAnswer(Question question, String answer);
}
