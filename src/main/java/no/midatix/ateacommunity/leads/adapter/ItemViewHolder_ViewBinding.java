/*
 * Connects an ItemViewHolder to its layout. After the parent binding runs, four views are looked
 * up by id and typed, and unbind later releases them.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class ItemViewHolder_ViewBinding<T extends ItemViewHolder> extends LeadViewHolder_ViewBinding<T> {

    @UiThread
    public ItemViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so the layout must contain all four.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.lead_profile_avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.lead_profile_name, "field 'name'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.lead_profile_position, "field 'position'", TextView.class);
        target.organization = Utils.findRequiredViewAsType(source, R.id.lead_profile_organization, "field 'organization'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the four fields can still be cleared after the parent unbind runs.
        T target = this.target;
        super.unbind();

        target.avatar = null;
        target.name = null;
        target.position = null;
        target.organization = null;
    }
}
