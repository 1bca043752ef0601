/*
 * Hosts the survey layout and replaces the default back action with a confirm-close dialog. The
 * top button cancels the survey: it dismisses the dialog, sets RESULT_CANCELED, logs survey_cancel
 * and finishes the activity. The bottom button only dismisses the dialog, so the survey carries
 * on.
 */
package no.midatix.ateacommunity.survey;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.view.AteaDialog;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class SurveyActivity extends AppCompatActivity {
    public static String PARAM_SESSION = "PARAM_SESSION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
    }

    /**
     * super.onBackPressed is never called, so back never closes the screen directly;
     * SurveyFragment's close button also comes through here.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new AteaDialog(this, R.layout.dialog_view_survey_close);
        SurveyCloseConfirmView view = (SurveyCloseConfirmView) dialog.findViewById(R.id.survey_confirm_view);
        view.setTopButtonListener(new CameraPermissionView.TopButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
                setResult(RESULT_CANCELED);
                new Analytics(getApplicationContext()).logEvent("survey_cancel");
                SurveyActivity.this.finish();
            }
        });

        view.setBottomButtonListener(new CameraPermissionView.BottomButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
