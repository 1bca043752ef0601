/*
 * Keeps a TextView showing the label, its time and the session's state, recomputed once a minute
 * while the view is attached. A single Runnable, tick, refreshes the text and reposts itself a
 * minute later. start and attaching remove any pending tick before running it, so only one chain
 * runs, and detaching removes it. bindView stores the texts but does not redraw, so they show at
 * the next refresh.
 */
package no.midatix.ateacommunity.program.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

import no.midatix.ateacommunity.R;

/**
 * A session's start time and room, and whether it is upcoming, running or over; refreshed each minute.
 */
public class ProgramTimerView extends TextView {

    /**
     * One minute in milliseconds, the delay between refreshes.
     */
    private static final long MINUTE = 60 * 1000;

    private String label = "";
    private String labelTime = "";
    private Date startDate;
    private Date endDate;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, MINUTE);
        }
    };

    public ProgramTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindView(String label, String labelTime) {
        // A null becomes an empty string, so the formatted text never shows the word null.
        this.label = label == null ? "" : label;
        this.labelTime = labelTime == null ? "" : labelTime;
    }

    /** Starts showing the session's state for these dates, in place of the previous ones. */
    public void start(@Nullable Date startDate, @Nullable Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Removing the pending tick first keeps a repeated start from running two chains.
        removeCallbacks(tick);
        tick.run();
    }

    private void refresh() {
        Date now = new Date();
        // For example, with a start at 10:00 and an end at 11:00, the state is upcoming at 9:59,
        // running at 10:30 and over at 11:00. A missing start counts as upcoming, and a missing
        // end counts as running once the start has passed.
        int state = startDate == null || now.before(startDate) ? R.string.session_upcoming
                : endDate == null || now.before(endDate) ? R.string.session_running : R.string.session_over;
        setText(getContext().getString(R.string.session_timer, label, labelTime, getContext().getString(state)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a tick queued by an earlier start from running alongside the new
        // one.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
