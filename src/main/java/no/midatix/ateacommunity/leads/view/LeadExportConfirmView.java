/*
 * Turns the inherited camera-permission layout into a yes/cancel prompt for exporting leads by
 * hiding the icon and title, setting the subtitle text and relabelling both buttons. Each
 * constructor calls its super first, so the parent's widgets exist before initView changes them.
 * Button clicks are forwarded to the parent's top and bottom listeners.
 */
package no.midatix.ateacommunity.leads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class LeadExportConfirmView extends CameraPermissionView {
    public LeadExportConfirmView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LeadExportConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LeadExportConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Runs once per construction and changes only views and listeners inherited from the parent.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        icon.setVisibility(GONE);

        topButton.setText(R.string.yes);
        topButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so it may be assigned after construction;
                // while it is null the tap does nothing.
                if (LeadExportConfirmView.this.topButtonListener != null) {
                    LeadExportConfirmView.this.topButtonListener.onButtonClick();
                }
            }
        });

        // The bottom button is made visible so that the cancel choice is shown beside yes.
        bottomButton.setVisibility(VISIBLE);
        bottomButton.setText(R.string.cancel_btn);
        bottomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LeadExportConfirmView.this.bottomButtonListener != null) {
                    LeadExportConfirmView.this.bottomButtonListener.onButtonClick();
                }
            }
        });

        title.setVisibility(GONE);
        subtitle.setText(R.string.lead_export_confirm);
    }
}
