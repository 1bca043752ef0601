/*
 * Custom LinearLayout that renders one program entry. Construction inflates the content layout
 * into itself and caches four text views and the timer view; bindView later fills them and starts
 * the timer with the entry's start and end dates. Both shorter constructors delegate to the
 * three-argument one with a default style of -1.
 */
package no.midatix.ateacommunity.program.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;

public class ProgramItemView extends LinearLayout {

    private TextView titleView;
    private ProgramTimerView timerView;
    private TextView leadView;
    private TextView companyView;
    private TextView trackView;

    public ProgramItemView(Context context) {
        this(context, null, -1);
    }

    public ProgramItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProgramItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout(context);
        initializeAttributes(context, attrs, defStyle);
    }

    public void bindView(String title, String lead, String company, String track, String label, String labelTime,
                         Date startDate, Date endDate) {
        // Lead and company are set to GONE, taking no space, when StringUtil.isEmpty reports them
        // empty; title and track stay visible whatever their value.
        leadView.setVisibility(StringUtil.isEmpty(lead) ? View.GONE : View.VISIBLE);
        companyView.setVisibility(StringUtil.isEmpty(company) ? View.GONE : View.VISIBLE);

        titleView.setText(title);
        leadView.setText(lead);
        companyView.setText(company);
        trackView.setText(track);
        // This view never displays label or labelTime itself; they go only to the timer, and start
        // is then called with the dates.
        timerView.bindView(label, labelTime);

        timerView.start(startDate, endDate);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root and no attach flag, inflate attaches the layout's views to this
        // view, so the findViewById calls below search inside it.
        inflater.inflate(R.layout.view_program_content, this);

        titleView = (TextView) findViewById(R.id.title);
        leadView = (TextView) findViewById(R.id.lead);
        companyView = (TextView) findViewById(R.id.company);
        trackView = (TextView) findViewById(R.id.track);
        timerView = (ProgramTimerView) findViewById(R.id.timer_view);
    }

    private void initializeAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgramItemView,
                    defStyle, 0);
            a.recycle();
        }
    }
}
