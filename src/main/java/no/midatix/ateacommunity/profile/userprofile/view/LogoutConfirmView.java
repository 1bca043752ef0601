/*
 * Reuses the camera permission prompt as a logout confirmation: after the parent constructor
 * builds the view, each constructor relabels its texts, hides the icon and shows a second button
 * for removing the account.
 */
package no.midatix.ateacommunity.profile.userprofile.view;

import android.content.Context;
import android.util.AttributeSet;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class LogoutConfirmView extends CameraPermissionView {
    public LogoutConfirmView(Context context) {
        super(context);
        // Relies on the inherited fields set up by the parent constructor; all three constructors
        // end in initView.
        initView(context, null, 0);
    }

    public LogoutConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LogoutConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only labels and visibility change here: the top button reads as cancel and the bottom
        // one as account removal, with no click handling set.
        icon.setVisibility(GONE);
        title.setText(R.string.logout);
        subtitle.setText(R.string.logout_confirm);
        topButton.setText(R.string.cancel_btn);
        bottomButton.setVisibility(VISIBLE);
        bottomButton.setText(R.string.logout_remove_account);
    }
}
