/*
 * Holds one row in a track list and shows the track's title in that row's text view.
 */
package no.midatix.ateacommunity.program;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import no.midatix.ateacommunity.data.program.Track;

public class TrackViewHolder extends RecyclerView.ViewHolder {

    public TrackViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * Casts itemView directly, so the inflated row's root view must be a TextView or binding fails
     * with a ClassCastException.
     */
    public void bindHolder(Track track) {
        ((TextView) itemView).setText(track.getTitle());
    }
}
