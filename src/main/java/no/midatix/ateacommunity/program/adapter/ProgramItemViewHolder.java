/*
 * Binds a session to a ProgramItemView row: title, speaker name and company, track title,
 * formatted start time, room, and the parsed start and end dates.
 */
package no.midatix.ateacommunity.program.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import no.midatix.ateacommunity.common.util.TimeUtils;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.program.view.ProgramItemView;

public class ProgramItemViewHolder extends RecyclerView.ViewHolder {

    public ProgramItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A session with no speaker gets empty strings for name and company, but getTrack must be
     * non-null because its title is read without a check.
     */
    public void bindHolder(Session session) {
        // Only the start time is shown as text; the end time reaches the view only as a parsed
        // date.
        String startTime = TimeUtils.parseDateToFormat(session.getStartTime(), TimeUtils.PARSE_FORMAT, TimeUtils.PAUSE_TIME_FORMAT);

        ((ProgramItemView) itemView).bindView(
                session.getTitle(),
                session.getSpeaker() == null ? "" : session.getSpeaker().getName(),
                session.getSpeaker() == null ? "" : session.getSpeaker().getCompany(),
                session.getTrack().getTitle(),
                startTime,
                session.getRoom(),
                TimeUtils.parseDate(session.getStartTime(), TimeUtils.PARSE_FORMAT),
                TimeUtils.parseDate(session.getEndTime(), TimeUtils.PARSE_FORMAT)
        );
    }
}
