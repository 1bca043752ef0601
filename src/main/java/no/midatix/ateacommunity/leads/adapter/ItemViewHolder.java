/*
 * Shows one lead row. The constructor binds four views through ButterKnife, and each bind fills
 * them from a Lead with a circular avatar, the name, an optional position and the company.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import no.midatix.androidutil.util.CircleTransformation;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.data.lead.Lead;

public class ItemViewHolder extends LeadViewHolder<Lead> {

    @BindView(R.id.lead_profile_avatar) ImageView avatar;
    @BindView(R.id.lead_profile_name) TextView name;
    @BindView(R.id.lead_profile_position) TextView position;
    @BindView(R.id.lead_profile_organization) TextView organization;

    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void _bind(final Lead lead) {
        // Picasso shows the placeholder until the image at the lead's URL has loaded, then crops
        // it to a circle.
        Picasso.with(avatar.getContext())
                .load(lead.getImageUrl())
                .transform(new CircleTransformation())
                .placeholder(R.drawable.avatar_placeholder)
                .into(avatar);
        name.setText(lead.getName());
        // Visibility is set in both branches because holders are reused: a row that hid an empty
        // position must show it again for the next lead.
        if (StringUtil.isEmpty(lead.getPosition())) {
            position.setVisibility(View.GONE);
        } else {
            position.setVisibility(View.VISIBLE);
            position.setText(lead.getPosition());
        }

        organization.setText(lead.getCompany());
    }

}
