/*
 * Turns CameraPermissionView's dialog body into the survey-finished notice: a title, body text,
 * icon and a single top button.
 */
package no.midatix.ateacommunity.survey;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class SurveyConfirmView extends CameraPermissionView {
    public SurveyConfirmView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SurveyConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SurveyConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Relies on the superclass constructor to have created the button, text and icon fields. With
     * the bottom button gone, the top button is the only dismiss control, and SurveyFragment's
     * dismiss listener then finishes the activity.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.topButton.setText(R.string.survey_dialog_button);

        this.title.setText(R.string.survey_dialog_title);
        this.subtitle.setText(R.string.survey_dialog_text);

        this.icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.survey_confirm_icon, null));

        this.bottomButton.setVisibility(GONE);
    }
}
