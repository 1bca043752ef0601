/*
 * Feeds a flat list of Item rows to a RecyclerView. setItems swaps the whole list and redraws it,
 * binding hands each Item to its holder, and a tap on any row passes that Item to the listener
 * given at construction.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;

/**
 * The own ticket header, the group letters and the leads; each view type is its layout id.
 */
public class LeadsAdapter extends RecyclerView.Adapter<LeadViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    private List<Item> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public LeadsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; changes made to that list
     * later show only after another notify.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it is inflated as is; attachToRoot false
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return LeadViewHolder.createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(LeadViewHolder holder, int position) {
        final Item item = items.get(position);
        holder.bind(item);
        // The click listener is set on every bind because holders are reused, so each tap reports
        // the item bound most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // The order of checks decides the type: an item with a ticket is a header even if it also
        // has a group label, and one with neither is a lead row.
        if (item.ticket != null) {
            return R.layout.item_view_leads_header;
        } else if (item.groupLabel != null) {
            return R.layout.item_view_leads_group;
        }
        return R.layout.item_view_leads_content;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
