/*
 * Binds VenueActivity's toolbar field to the view with id toolbar and clears it again on unbind.
 */
package no.midatix.ateacommunity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class VenueActivity_ViewBinding<T extends VenueActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VenueActivity_ViewBinding(T target) {
        // Searches the activity's whole window, so the toolbar must exist once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenueActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;

        this.target = null;
    }
}
