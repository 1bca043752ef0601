/*
 * Request body for a survey submission. It merges the given answers and comments into one Object
 * array, with answers first. Each entry pairs a question id with either a chosen option or
 * free-text comments.
 */
package no.midatix.ateacommunity.data.survey;

import java.util.ArrayList;
import java.util.List;

public class Feedback {
    private final Object[] answers;

    public Feedback(ArrayList<AnswerFeedback> answers,
                    ArrayList<CommentFeedback> comments) {

        List<Object> inputs = new ArrayList<>();
        for (AnswerFeedback answer : answers) {
            inputs.add(answer);
        }

        for (CommentFeedback comment : comments) {
            inputs.add(comment);
        }

        // For example, two answers and one comment give a three-element array in the order answer,
        // answer, comment. A null list would throw in the loops above.
        this.answers = inputs.toArray();
    }

    public static class AnswerFeedback {
        private final int questionId;
        private final String option;

        public AnswerFeedback(int questionId, String option) {
            this.questionId = questionId;
            this.option = option;
        }
    }

    public static class CommentFeedback {
        private final int questionId;
        private final String comments;

        public CommentFeedback(int questionId, String comments) {
            this.questionId = questionId;
            this.comments = comments;
        }
    }
}
