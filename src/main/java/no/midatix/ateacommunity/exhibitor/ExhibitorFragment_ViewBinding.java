/*
 * Looks up the logo, name, web link, description and refresh-layout views of an ExhibitorFragment
 * inside a root view, stores them in its fields, and nulls them again on unbind. Binding runs on
 * the UI thread and must precede any use of these views. unbind works only once per binding.
 */
package no.midatix.ateacommunity.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class ExhibitorFragment_ViewBinding<T extends ExhibitorFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public ExhibitorFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, fails here with an exception naming the
        // field. The layout has to match these ids and types.
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.companyWeb = Utils.findRequiredViewAsType(source, R.id.company_web, "field 'companyWeb'", TextView.class);
        target.companyDescription = Utils.findRequiredViewAsType(source, R.id.company_description, "field 'companyDescription'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets this.target to null at its end, so a second call stops here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.companyLogo = null;
        target.companyName = null;
        target.companyWeb = null;
        target.companyDescription = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
