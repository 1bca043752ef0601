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

    public void bindHolder(Session session) {
        String startTime = TimeUtils.parseDateToFormat(session.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ", "HH:mm");

        ((ProgramItemView) itemView).bindView(
                session.getTitle(),
                session.getSpeaker() == null ? "" : session.getSpeaker().getName(),
                session.getSpeaker() == null ? "" : session.getSpeaker().getCompany(),
                session.getTrack().getTitle(),
                startTime,
                session.getRoom(),
                TimeUtils.parseDate(session.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ"),
                TimeUtils.parseDate(session.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ")
        );
    }
}
