/*
 * Runs the survey screen. It creates a SurveyPresenter in onCreate, asks it for questions once the
 * activity exists, and shows them one per page in a ViewPager. Each page reports its answer
 * through collectAnswer, which stores it in the adapter's map and then either moves forward one
 * page or, on the last page, submits the whole map. close shows a completion dialog whose
 * dismissal sets RESULT_OK and finishes the activity.
 */
package no.midatix.ateacommunity.survey;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.AteaDialog;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.survey.Question;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class SurveyFragment extends BaseFragment implements SurveyContract.View, SurveyCollector {

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.progress_indicator) ProgressBar progressBar;

    SurveyPresenter presenter;
    SurveyPageAdapter adapter;

    /**
     * getActivity can be null once the fragment is detached, and the click is then ignored;
     * otherwise it goes through the activity's confirm-close flow.
     */
    @OnClick(R.id.close_button) public void onCloseClick() {
        SurveyActivity activity = (SurveyActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public SurveyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SurveyPresenter(getAppComponent(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logEvent("survey_start");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_survey;
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(SurveyContract.Presenter presenter) {
    }

    @Override
    public void setLoadingIndicator(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.fetchQuestions();
    }

    @Override
    public void collectAnswer(Question question, String answer) {
        // adapter is only set by showQuestions, so this must not run before questions are shown.
        // Answering a question again replaces its earlier entry.
        adapter.answers.put(question, answer);

        // Worked example: with 4 questions, an answer at index 3 submits the map, and an answer at
        // index 1 moves to index 2. Answering the last page again submits again.
        if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
            presenter.submitSurvey(adapter.answers);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void showQuestions(List<Question> questions) {
        // Each call replaces the adapter, so any earlier answer map is dropped.
        adapter = new SurveyPageAdapter(getChildFragmentManager(),
                        questions.toArray(new Question[0]));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void close() {
        final Dialog dialog = new AteaDialog(getActivity(), R.layout.dialog_view_survey);

        SurveyConfirmView view = (SurveyConfirmView) dialog.findViewById(R.id.survey_confirm_view);
        view.setTopButtonListener(new CameraPermissionView.TopButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
            }
        });

        // Any dismissal, including the one from the top button, sets RESULT_OK, finishes the
        // activity and logs survey_finish.
        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                analytics.logEvent("survey_finish");
            }
        });

        dialog.show();
    }

    @Override
    protected String getAnalyticsName() {
        return "survey";
    }

    private class SurveyPageAdapter extends FragmentStatePagerAdapter {

        /**
         * Never null: the constructor turns a null array into an empty one, so getCount returns 0
         * and no page is built.
         */
        @NonNull Question[] questions;

        /**
         * Keyed by Question, so lookups depend on Question's equals and hashCode. A missing key
         * yields null, which the pages treat as unanswered.
         */
        @NonNull Map<Question, String> answers = new HashMap<>();

        public SurveyPageAdapter(FragmentManager fm, @Nullable Question[] questions) {
            super(fm);

            if (questions == null) {
                this.questions = new Question[0];
            } else {
                this.questions = questions;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Called again whenever FragmentStatePagerAdapter needs to rebuild a page, so the new
            // page gets any answer saved so far. Comment questions get a text page; the others get
            // a rated page told its position and the total count for its indicator row.
            if (this.questions[position].isComment()) {
                return CommentFragment.getInstance(this.questions[position], answers.get(this.questions[position]));
            } else {
                return QuestionFragment.getInstance(this.questions[position],
                        answers.get(this.questions[position]), position, this.getCount());
            }
        }

        @Override
        public int getCount() {
            return questions.length;
        }
    }
}
