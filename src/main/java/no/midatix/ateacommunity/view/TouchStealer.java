/*
 * A ConstraintLayout that intercepts every touch event, so its children never receive touches.
 */
package no.midatix.ateacommunity.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchStealer extends ConstraintLayout {
    public TouchStealer(Context context) {
        super(context);
    }

    public TouchStealer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchStealer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for each event sends the gesture to this layout's onTouchEvent instead of
        // to any child.
        return true;
    }
}
