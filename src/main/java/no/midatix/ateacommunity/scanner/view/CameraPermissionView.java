/*
 * A vertical, horizontally centred panel with an icon, title, subtitle and two buttons, inflated
 * from view_camera_permission into itself. Every constructor ends in inflateLayout, which inflates
 * the children, binds the annotated fields and wires both buttons to forward clicks. The listeners
 * are read at click time, so they can be set or replaced at any point after construction. A click
 * while a listener is unset does nothing.
 */
package no.midatix.ateacommunity.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;

public class CameraPermissionView extends LinearLayout {
    /**
     * ButterKnife.bind fills each annotated field from the inflated child with the matching id, so
     * these stay null until inflateLayout has run.
     */
    @BindView(R.id.add_btn)
    protected Button topButton;

    @BindView(R.id.add_cancel)
    protected TextView bottomButton;

    @BindView(R.id.camera_icon)
    protected ImageView icon;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.subtitle)
    protected TextView subtitle;

    protected BottomButtonListener bottomButtonListener;
    protected TopButtonListener topButtonListener;

    public CameraPermissionView(Context context) {
        this(context, null, -1);
    }

    public CameraPermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void setBottomButtonListener(BottomButtonListener listener) {
        bottomButtonListener = listener;
    }


    public void setTopButtonListener(TopButtonListener listener) {
        topButtonListener = listener;
    }

    protected void inflateLayout(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true for attachToRoot adds the layout's views as children of this panel. This
        // must happen before ButterKnife.bind, or bind cannot find them by id.
        inflater.inflate(R.layout.view_camera_permission, this, true);
        ButterKnife.bind(this);

        bottomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomButtonListener != null) {
                    bottomButtonListener.onButtonClick();
                }
            }
        });
        topButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topButtonListener != null) {
                    topButtonListener.onButtonClick();
                }
            }
        });
    }

    /**
     * Two separate single-method interfaces let each button be handled by its own callback object.
     */
    public interface BottomButtonListener {
        void onButtonClick();
    }

    public interface TopButtonListener {
        void onButtonClick();
    }
}
