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
        String startTime = TimeUtils.parseDateToFormat(session.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ", "HH:mm") + " - ";
        startTime += TimeUtils.parseDateToFormat(session.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ", "HH:mm");

        ((LabelItemView) itemView).bindView(session.getTitle(), startTime);

    }
}
