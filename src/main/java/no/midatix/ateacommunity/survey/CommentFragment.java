/*
 * Shows one free-text survey question: the question title, an edit box prefilled with any earlier
 * comment, and a submit button. getInstance builds the arguments, onCreate reads them, and
 * onActivityCreated puts them on screen. Submitting hands the typed text to the parent fragment,
 * which must implement SurveyCollector.
 */
package no.midatix.ateacommunity.survey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.survey.Question;

public class CommentFragment extends BaseFragment {
    private static final String PARAM_QUESTION = "PARAM_QUESTION";
    private static final String PARAM_ANSWER = "PARAM_ANSWER";

    @BindView(R.id.title_text) TextView description;
    @BindView(R.id.edit_box) EditText editText;
    @BindView(R.id.submit_button) Button submitButton;

    private Question question;
    private String comments;

    public CommentFragment() {
    }

    /**
     * Stores the question and the prior comment as arguments, so they are still there when the
     * fragment is recreated. A null comment is stored as is and leaves the edit box empty.
     */
    public static Fragment getInstance(Question question, String comments) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_QUESTION, question);
        args.putString(PARAM_ANSWER, comments);
        Fragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_comment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Returning false leaves every editor action, such as the keyboard's done key, to the
        // default handling, so pressing it never submits.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that question and comments are set before onActivityCreated
        // uses them.
        this.question = getArguments().getParcelable(PARAM_QUESTION);
        this.comments = getArguments().getString(PARAM_ANSWER);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        description.setText(question.title);
        editText.setText(comments);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SurveyCollector) getParentFragment()).collectAnswer(question, editText.getText().toString());
            }
        });
    }

    @Override
    protected String getAnalyticsName() {
        return "survey-comment";
    }
}
