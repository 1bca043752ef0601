/*
 * Shows one drawer row for an event: title, city and start date. When the row is selected and the
 * event starts today or later, the date line is replaced by a formatted countdown whose leading
 * prefix is bolded. Rows are reused by the adapter, so bind resets the selected state and date
 * text on every call.
 */
package no.midatix.ateacommunity.main.drawer;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.TimeUtils;
import no.midatix.ateacommunity.data.event.Event;

public class NavDrawerItem extends ConstraintLayout {

    @BindView(R.id.event_name) TextView eventName;
    @BindView(R.id.event_period) TextView eventPeriod;
    @BindView(R.id.event_city) TextView eventCity;
    @BindView(R.id.root_view) View root;

    public NavDrawerItem(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NavDrawerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NavDrawerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.nav_drawer_item, this);
        // Binds the annotated fields against this view, whose children were just added by the
        // inflation above.
        ButterKnife.bind(this);
    }

    public void bind(Event event, boolean isSelected) {
        eventName.setText(event.realmGet$title());
        eventCity.setText(event.realmGet$city());
        // dist is the day count to the start date as computed by TimeUtils; 0 and 1 get their own
        // wording below.
        int dist = TimeUtils.getInDays(event.realmGet$startDate());

        // Sets the view's selected state on every bind so a reused row never keeps a previous
        // selection.
        setSelected(isSelected);

        if (isSelected && dist == 0) {
            // Formatting with an empty argument yields only the text around the date, and its
            // length marks where the bold span ends; this matches the prefix when the date is the
            // format's last part.
            String today = getContext().getString(R.string.today, "");
            SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.today, event.getStartDate()));
            StyleSpan bold_red = new StyleSpan(Typeface.BOLD);
            builder.setSpan(bold_red, 0, today.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            eventPeriod.setText(builder);
        } else if (isSelected && dist == 1){
            String tomorrow = getContext().getString(R.string.tomorrow, "");
            SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.tomorrow, event.getStartDate()));
            StyleSpan bold_red = new StyleSpan(Typeface.BOLD);
            builder.setSpan(bold_red, 0, tomorrow.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            eventPeriod.setText(builder);
        } else if (isSelected && dist > 1) {
            // days_before takes the day count as well as the date; with dist of 5, the bold part
            // covers the text formatted with 5 and an empty date.
            String daysBefore = getContext().getString(R.string.days_before, dist, "");
            SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.days_before, dist, event.getStartDate()));
            StyleSpan bold_red = new StyleSpan(Typeface.BOLD);
            builder.setSpan(bold_red, 0, daysBefore.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            eventPeriod.setText(builder);
        } else {
            // Unselected rows, and selected ones whose dist is below 0, show only the start date.
            eventPeriod.setText(event.getStartDate());
        }
    }
}
