/*
 * A compound view that shows one of three states for an event's bus choice: a no-bus indicator
 * when there is no ticket, a hint when there is a ticket but no stops, or a list of at most two
 * bus stops. Construction inflates the layout, binds the child views and copies two styled string
 * attributes into the labels. After that, setTicket decides which state is visible and fills the
 * stop rows. Click listeners go to the hint and the stop list instead of the frame itself.
 */
package no.midatix.ateacommunity.event.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.bustransport.BusStopDetail;

public class SelectedBusItemView extends FrameLayout {

    @BindView(R.id.bus_transport_hint) View busLineHint;
    @BindView(R.id.bus_transport) View busLineRoot;
    @BindView(R.id.no_bus_indicator) View noBusIndicator;
    @BindView(R.id.bus_label_hint) TextView hintLabel;
    @BindView(R.id.bus_label_selected) TextView selectedLabel;
    @BindView(R.id.bus_label_unavailable) TextView unavailableLabel;
    @BindView(R.id.bus_not_available_value) TextView notAvailableValue;

    @BindViews({ R.id.bus1_desc, R.id.bus2_desc }) List<TextView> busDescriptions;
    @BindViews({ R.id.bus1_departure, R.id.bus2_departure }) List<TextView> busDepartures;

    public SelectedBusItemView(@NonNull final Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SelectedBusItemView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SelectedBusItemView(@NonNull final Context context, @Nullable final AttributeSet attrs,
            @AttrRes final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initView(context, attrs, defStyleAttrs);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * the annotated ids among this view's children and would find none of them otherwise.
     */
    private void initView(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        LayoutInflater.from(context).inflate(R.layout.item_view_selected_bus, this);

        ButterKnife.bind(this);

        // When the one-argument constructor passes null attrs, getString returns null for both
        // attributes, so the labels end up with null (empty) text.
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SelectedBusItemView);
        final String hint = typedArray.getString(R.styleable.SelectedBusItemView_busLabel);
        final String notAvailable =
                typedArray.getString(R.styleable.SelectedBusItemView_busNotAvailable);
        // The TypedArray is pooled, so it is recycled as soon as both strings have been read out
        // of it.
        typedArray.recycle();

        // The same busLabel string is used as the heading of all three states, so the heading
        // reads the same whichever state is visible.
        hintLabel.setText(hint);
        selectedLabel.setText(hint);
        unavailableLabel.setText(hint);
        notAvailableValue.setText(notAvailable);
    }

    /**
     * super is not called, so the frame itself never receives the listener. Clicks fire only on
     * the hint and the stop list; the no-bus indicator stays unclickable.
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        busLineHint.setOnClickListener(l);
        busLineRoot.setOnClickListener(l);
    }

    /**
     * Exactly one of the three root views is left visible. With no ticket the stops are ignored, a
     * ticket with a null or empty array shows the hint, and any other input shows the stop list.
     */
    public void setTicket(final boolean hasTicket, final BusStopDetail busStopDetails[]) {
        if (!hasTicket) {
            noBusIndicator.setVisibility(View.VISIBLE);
            busLineHint.setVisibility(View.GONE);
            busLineRoot.setVisibility(View.GONE);
        } else {
            if (busStopDetails == null || busStopDetails.length == 0) {
                noBusIndicator.setVisibility(View.GONE);
                busLineHint.setVisibility(View.VISIBLE);
                busLineRoot.setVisibility(View.GONE);
            } else {
                noBusIndicator.setVisibility(View.GONE);
                busLineHint.setVisibility(View.GONE);
                busLineRoot.setVisibility(View.VISIBLE);

                // There are two slots because two description and two departure views are bound.
                // With a one-element array, slot 0 is filled and shown, then slot 1 is hidden and
                // the loop breaks. With three elements only the first two are shown. Slots are set
                // back to VISIBLE when filled, so a row hidden by an earlier call comes back.
                for (int i = 0; i < 2; i++) {
                    if (i >= busStopDetails.length) {
                        busDescriptions.get(i).setVisibility(View.GONE);
                        busDepartures.get(i).setVisibility(View.GONE);

                        break;
                    }

                    busDescriptions.get(i).setVisibility(View.VISIBLE);
                    busDepartures.get(i).setVisibility(View.VISIBLE);

                    busDescriptions.get(i).setText(getBusDesc(busStopDetails[i]));
                    busDepartures.get(i).setText(getDepartureTime(busStopDetails[i]));
                }
            }
        }
    }

    /**
     * A new formatter is built on each call with the default locale. In an English locale, a
     * departure on the 5th of March at 14:30 gives "5 Mar. 14:30".
     */
    private String getDepartureTime(final BusStopDetail busStopDetail) {
        return new SimpleDateFormat("d MMM. HH:mm", Locale.getDefault())
                .format(busStopDetail.departuresAt);
    }

    /**
     * The stop's name and description are passed as the two format arguments of the
     * bus_description string resource.
     */
    private String getBusDesc(final BusStopDetail busStopDetail) {
        return getContext().getString(R.string.bus_description, busStopDetail.name,
                busStopDetail.description);
    }
}
