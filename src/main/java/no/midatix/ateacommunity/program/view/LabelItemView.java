/*
 * Custom ConstraintLayout that shows a label title and a label time. Construction inflates its
 * child layout into itself and caches the two text views, and bindView then writes the strings
 * into them. Both shorter constructors delegate to the three-argument one with a default style of
 * -1.
 */
package no.midatix.ateacommunity.program.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import no.midatix.ateacommunity.R;

public class LabelItemView extends ConstraintLayout {

    private TextView labelTitle;
    private TextView labelTime;

    public LabelItemView(Context context) {
        this(context, null, -1);
    }

    public LabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LabelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs before the attributes are read, so labelTitle and labelTime are already assigned by
        // the time the view can be bound.
        inflateLayout(context);
        initializeAttributes(context, attrs, defStyle);
    }

    public void bindView(String title, String time) {
        Log.e(LabelItemView.class.getSimpleName(), "title = " + title + "time = " + time);
        labelTime.setText(time);
        labelTitle.setText(title);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root with attachToRoot true makes the inflated views children of
        // this layout, which is why the findViewById lookups below can find them.
        inflater.inflate(R.layout.view_program_label, this, true);

        labelTitle = (TextView) findViewById(R.id.label_title);
        labelTime = (TextView) findViewById(R.id.label_time);
    }

    private void initializeAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView,
                    defStyle, 0);
            a.recycle();
        }
    }

}
