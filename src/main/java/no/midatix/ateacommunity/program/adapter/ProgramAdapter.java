/*
 * Feeds a list of sessions to a RecyclerView, showing label sessions and content sessions with
 * different row layouts. getItemViewType picks a layout resource per position, onCreateViewHolder
 * inflates that layout and picks the matching holder, and onBindViewHolder binds the session and
 * forwards content row clicks to the callback. replaceSession swaps one session by id in place and
 * refreshes the list.
 */
package no.midatix.ateacommunity.program.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.program.Session;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ProgramAdapterInterface {
        void onProgramItemClick(Session session);
    }

    /**
     * Kept by reference, so replaceSession writes into the caller's list.
     */
    private List<Session> items;

    private ProgramAdapterInterface programAdapterInterface;

    public ProgramAdapter(List<Session> items, ProgramAdapterInterface programAdapterInterface) {
        this.items = items;
        this.programAdapterInterface = programAdapterInterface;
    }

    /**
     * Only swaps the reference; nothing is redrawn until a notify call runs on this adapter.
     */
    public void setItems(List<Session> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, returned by getItemViewType, so it can be
        // inflated directly.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder viewHolder;

        if (viewType == R.layout.item_view_program_label) {
            viewHolder = new LabelViewHolder(layoutView);
        } else {
            viewHolder = new ProgramItemViewHolder(layoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Session programItem = items.get(position);

        // The cast matches because getItemViewType used the same isLabel test to pick the holder
        // type for this position.
        if(programItem.isLabel()){
            ((LabelViewHolder) holder).bindHolder(programItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            ((ProgramItemViewHolder) holder).bindHolder(programItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // programItem is final so this listener keeps the session bound at this
                    // position.
                    programAdapterInterface.onProgramItemClick(programItem);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder both inflate and choose
        // the holder from one value.
        if (items.get(position).isLabel()) {
            return R.layout.item_view_program_label;
        } else {
            return R.layout.item_view_program_content;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * replaces the session in the list and notify data change.
     * @param session with new data
     */
    public void replaceSession(Session session){
        // For ids "a", "b", "c" and a session with id "b", the index is 1 and that slot is
        // replaced.
        int sessionIndex = getIndexOfItem(session.getId());
        if(sessionIndex >= 0){
            items.set(sessionIndex,session);
        }
        // Runs even when no id matched, in which case the list is unchanged.
        notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first position whose session id equals displayId, or -1 when none
     * does.
     */
    private int getIndexOfItem(String displayId) {
        int i = 0;
        for (Session session :
                items) {
            if (displayId.equals(session.getId()))
                return i;
            i++;
        }
        return -1;
    }


}
