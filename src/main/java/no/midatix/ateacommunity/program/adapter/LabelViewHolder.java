/*
 * Binds a session to a label row that shows its title and its start-to-end time range.
 */
package no.midatix.ateacommunity.program.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import no.midatix.ateacommunity.common.util.TimeUtils;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.program.view.LabelItemView;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    public LabelViewHolder(View itemView) {
        super(itemView);

    }

    public void bindHolder(Session session) {
        // Both times are parsed with PARSE_FORMAT and reformatted with PAUSE_TIME_FORMAT, then
        // joined with " - " into one range string.
        String startTime = TimeUtils.parseDateToFormat(session.getStartTime(), TimeUtils.PARSE_FORMAT, TimeUtils.PAUSE_TIME_FORMAT) + " - ";
        startTime += TimeUtils.parseDateToFormat(session.getEndTime(), TimeUtils.PARSE_FORMAT, TimeUtils.PAUSE_TIME_FORMAT);

        ((LabelItemView) itemView).bindView(session.getTitle(), startTime);

    }
}
