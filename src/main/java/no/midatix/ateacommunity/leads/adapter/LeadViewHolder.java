/*
 * Base for the leads-list holders. createViewHolder picks a subclass from the layout id, and bind
 * hands that holder the one populated part of an Item.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import no.midatix.ateacommunity.R;

public abstract class LeadViewHolder<T> extends RecyclerView.ViewHolder {

    @Nullable @BindView(R.id.root_view) public View root;

    public LeadViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(Item leadModel) {
        // The cast is unchecked, so the holder's type must match the item's populated field. An
        // item with all fields null reaches _bind as a null lead.
        if (leadModel.ticket != null) {
            _bind((T) leadModel.ticket);
        } else if (leadModel.groupLabel != null) {
            _bind((T) leadModel.groupLabel);
        } else {
            _bind((T) leadModel.lead);
        }
    }

    protected abstract void _bind(T lead);

    /**
     * viewType is a layout id; any id other than the header or group layout gets an
     * ItemViewHolder.
     */
    public static LeadViewHolder createViewHolder(View v, int viewType) {
        if (viewType == R.layout.item_view_leads_header) {
            return new HeaderViewHolder(v);
        } else if (viewType == R.layout.item_view_leads_group) {
            return new LabelViewHolder(v);
        }

        return new ItemViewHolder(v);
    }

    public void clearAnimation() {
        root.clearAnimation();
    }
}
