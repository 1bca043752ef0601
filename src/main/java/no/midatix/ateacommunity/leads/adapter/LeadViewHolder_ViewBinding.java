/*
 * Binds the optional root view of a lead row into its holder through Butter Knife and clears it on
 * unbind; a binding can be unbound only once.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class LeadViewHolder_ViewBinding<T extends LeadViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Optional lookup: a layout with no root_view leaves root null instead of throwing, so
        // every row layout can use this binding.
        target.root = Utils.findOptionalViewAsType(source, R.id.root_view, "field 'root'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.root = null;

        this.target = null;
    }
}
