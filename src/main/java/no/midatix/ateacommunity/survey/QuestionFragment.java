/*
 * Shows one rated survey question with three image buttons and a row of page indicators.
 * getInstance stores the question, the earlier answer as an Option name, the page position and the
 * page count as arguments. onCreate reads them, and onCreateView builds the indicators, dims the
 * buttons that were not chosen and wires their clicks. A click reports the tapped button's tag to
 * the parent SurveyCollector and then highlights only that button.
 */
package no.midatix.ateacommunity.survey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.survey.Option;
import no.midatix.ateacommunity.data.survey.Question;

public class QuestionFragment extends BaseFragment {
    private static final String PARAM_QUESTION = "PARAM_QUESTION";
    private static final String PARAM_ANSWER = "PARAM_ANSWER";
    private static final String PARAM_NUMBER = "PARAM_NUMBER";
    private static final String PARAM_AMOUNT = "PARAM_AMOUNT";

    @BindView(R.id.question) TextView questionView;
    @BindView(R.id.indicator_container) LinearLayout indicatorContainer;

    @BindViews({R.id.bad_button,
            R.id.neutral_button,
            R.id.good_button}) ImageView[] buttons;

    private int nth;
    private int all;
    private Question question;
    private Option answer;

    public QuestionFragment() {
    }

    /**
     * answer is null for an unanswered question; nth is the zero-based page position and all is
     * the total page count.
     */
    public static Fragment getInstance(Question question, String answer, int nth, int all) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_QUESTION, question);
        args.putString(PARAM_ANSWER, answer);
        args.putInt(PARAM_NUMBER, nth);
        args.putInt(PARAM_AMOUNT, all);

        Fragment fragment = new QuestionFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_question;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.question = getArguments().getParcelable(PARAM_QUESTION);
        this.nth = getArguments().getInt(PARAM_NUMBER);
        this.all = getArguments().getInt(PARAM_AMOUNT);
        // A non-null answer must exactly match an Option constant name, or Option.valueOf throws
        // IllegalArgumentException.
        if (getArguments().getString(PARAM_ANSWER) == null) {
            this.answer = null;
        } else {
            this.answer = Option.valueOf(getArguments().getString(PARAM_ANSWER));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Worked example: all = 5 and nth = 2 give five indicators with only the third one
        // selected. Each indicator is inflated without being attached and then added, so it takes
        // the container's layout params.
        for (int i = 0; i < all; i++) {
            View indicator = inflater.inflate(R.layout.view_item_survey_indicator, indicatorContainer, false);

            indicatorContainer.addView(indicator);
            indicator.setSelected(i == nth);
        }

        questionView.setText(question.title);

        // With a saved answer, the button whose tag equals that Option name stays fully opaque at
        // 255 and the other two drop to 127. With no answer, each button keeps the alpha from its
        // layout.
        if (answer != null) {
            for (ImageView button : buttons) {
                button.setImageAlpha(answer.name().equals(button.getTag()) ? 255 : 127);
            }
        }

        for (ImageView button : buttons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SurveyCollector) getParentFragment()).collectAnswer(question, (String) v.getTag());
                    for (ImageView button : buttons) {
                        button.setImageAlpha(127);
                    }
                    ((ImageView)v).setImageAlpha(255);
                }
            });
        }

        return view;
    }

    @Override
    protected String getAnalyticsName() {
        return "survey-single-choice";
    }
}
