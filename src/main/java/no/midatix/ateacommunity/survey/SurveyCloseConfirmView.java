/*
 * Reuses CameraPermissionView's dialog body as a yes/no prompt for quitting the survey. It sets
 * the text, icon and button visibility after whichever constructor runs.
 */
package no.midatix.ateacommunity.survey;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class SurveyCloseConfirmView extends CameraPermissionView {
    public SurveyCloseConfirmView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SurveyCloseConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SurveyCloseConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the superclass constructor, which must already have created topButton,
     * bottomButton, title, subtitle and icon. The bottom button is made visible to offer the no
     * choice, and the subtitle is hidden so only the title shows.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.topButton.setText(R.string.yes);
        this.bottomButton.setText(R.string.no);
        this.bottomButton.setVisibility(VISIBLE);

        this.title.setText(R.string.survey_dialog_confirm_close);
        this.subtitle.setVisibility(GONE);

        this.icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.survey_confirm_close_icon, null));
    }
}
