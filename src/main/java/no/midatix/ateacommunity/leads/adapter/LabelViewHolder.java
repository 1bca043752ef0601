/*
 * Shows a group heading. The row view itself must be a TextView, because the constructor casts it
 * directly and bind only sets its text.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.view.View;
import android.widget.TextView;

public class LabelViewHolder extends LeadViewHolder<String> {

    TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
        label = (TextView) itemView;
    }

    @Override
    protected void _bind(String groupLabel) {
        label.setText(groupLabel);
    }

}
