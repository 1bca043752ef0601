/*
 * Generic RecyclerView adapter for choosing one item from a list. Subclasses supply an item's
 * title and subtitle, whether it is the current one, and what happens when it is tapped. setItems
 * swaps in the list and redraws all rows, and each row's holder calls back into the adapter for
 * its text, selected state and click handling.
 */
package no.midatix.ateacommunity.bustransport;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.midatix.ateacommunity.R;

/**
 * A list of routes or bus stops, the current one marked; a tap chooses one.
 */
public abstract class BusItemsAdapter<T> extends RecyclerView.Adapter<BusItemsAdapter.ItemViewHolder<T>> {

    private List<T> items = new ArrayList<>();

    protected abstract boolean isCurrent(T item);

    protected abstract String title(T item);

    protected abstract String subtitle(T item);

    protected abstract void onChosen(T item);

    public void setItems(List<T> items) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string for a null date. Otherwise it gives the day, the locale's short
     * month name followed by a dot, and the 24-hour time, so 14:05 on day 7 reads as 7, the month,
     * then 14:05.
     */
    static String time(Date date) {
        return date == null ? "" : new SimpleDateFormat("d MMM. HH:mm", Locale.getDefault()).format(date);
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<>(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_bus, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        // The current flag is worked out at bind time, so each row shows the current choice as of
        // its last bind.
        holder.bind(items.get(position), isCurrent(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder<T> extends BindableViewHolder<T> {
        private final BusItemsAdapter<T> adapter;
        private final TextView title;
        private final TextView subtitle;

        ItemViewHolder(BusItemsAdapter<T> adapter, View view) {
            super(view);
            this.adapter = adapter;
            title = view.findViewById(R.id.item_title);
            subtitle = view.findViewById(R.id.item_subtitle);
        }

        @Override
        public void bind(final T data, boolean isCurrentStop) {
            title.setText(adapter.title(data));
            subtitle.setText(adapter.subtitle(data));
            itemView.setSelected(isCurrentStop);
            // A new listener is set on every bind so a recycled row reports the item it now shows,
            // not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onChosen(data);
                }
            });
        }
    }
}
