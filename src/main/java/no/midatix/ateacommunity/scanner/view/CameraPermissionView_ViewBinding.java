/*
 * Fills the annotated view fields of a CameraPermissionView from a source view and clears them
 * again on unbind. The constructor looks up each id under source and casts the view to the field's
 * type. unbind sets every field and the stored target to null, so it can run only once per
 * binding.
 */
package no.midatix.ateacommunity.scanner.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class CameraPermissionView_ViewBinding<T extends CameraPermissionView> implements Unbinder {
    protected T target;

    @UiThread
    public CameraPermissionView_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has another type.
        target.topButton = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'topButton'", Button.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.add_cancel, "field 'bottomButton'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topButton = null;
        target.bottomButton = null;
        target.icon = null;
        target.title = null;
        target.subtitle = null;

        this.target = null;
    }
}
