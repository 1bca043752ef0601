/*
 * RecyclerView adapter that shows exhibitors as rows of logo and name and reports taps to a
 * listener given at construction. setItems swaps the whole list and redraws every row.
 * onBindViewHolder fills one row at a time, loading the logo through Picasso and attaching a click
 * listener bound to that row's exhibitor.
 */
package no.midatix.ateacommunity.exhibitors;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

public class ExhibitorsAdapter extends RecyclerView.Adapter<ExhibitorsAdapter.ExhibitorViewHolder> {

    public interface ExhibitorsAdapterInterface {
        void onExhibitorClick(Exhibitor exhibitor);
    }

    /**
     * Starts empty, so the list renders zero rows before any data arrives.
     */
    private List<Exhibitor> items = new ArrayList<>();

    private final ExhibitorsAdapterInterface exhibitorsAdapterInterface;

    public ExhibitorsAdapter(ExhibitorsAdapterInterface exhibitorsAdapterInterface) {
        this.exhibitorsAdapterInterface = exhibitorsAdapterInterface;
    }

    public void setItems(List<Exhibitor> items) {
        // Keeps the caller's list itself, so later changes to it show only after another notify. A
        // null list makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ExhibitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExhibitorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_exhibitor, parent, false));
    }

    @Override
    public void onBindViewHolder(ExhibitorViewHolder holder, int position) {
        final Exhibitor exhibitor = items.get(position);
        holder.name.setText(exhibitor.name);
        Picasso.with(holder.itemView.getContext()).load(exhibitor.imageUrl).into(holder.logo);
        // A new listener is set on every bind. This replaces the one from the row's previous
        // exhibitor when the view is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exhibitorsAdapterInterface.onExhibitorClick(exhibitor);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        ExhibitorViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on each bind.
            logo = itemView.findViewById(R.id.exhibitor_logo);
            name = itemView.findViewById(R.id.exhibitor_name);
        }
    }
}
