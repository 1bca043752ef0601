/*
 * Looks up the header row's name text and QR image inside the given view and assigns them to the
 * holder's fields after the parent binding runs. Unbind clears them again.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> extends LeadViewHolder_ViewBinding<T> {
    @UiThread
    public HeaderViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.my_qr_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so both fields can still be nulled afterwards.
        T target = this.target;
        super.unbind();

        target.myName = null;
        target.imageView = null;
    }
}
