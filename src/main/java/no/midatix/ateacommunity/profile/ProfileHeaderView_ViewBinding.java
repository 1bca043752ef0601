/*
 * Looks up the profile header's child views inside a source view and stores them on a
 * ProfileHeaderView, then clears them on unbind. The constructor fills all five fields at once,
 * and unbind may run only once after it.
 */
package no.midatix.ateacommunity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class ProfileHeaderView_ViewBinding<T extends ProfileHeaderView> implements Unbinder {
    protected T target;

    @UiThread
    public ProfileHeaderView_ViewBinding(T target, View source) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar,
                "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.profile_name,
                "field 'name'", TextView.class);
        target.jobPosition = Utils.findRequiredViewAsType(source, R.id.profile_job_position,
                "field 'jobPosition'", TextView.class);
        // Company name and camera icon use the optional lookup, so these two fields stay null when
        // the layout lacks those ids. Code that reads them must check for null, unlike the three
        // required views, whose absence throws.
        target.companyName = Utils.findOptionalViewAsType(source, R.id.profile_company_name,
                "field 'companyName'", TextView.class);
        target.changePhoto = Utils.findOptionalViewAsType(source, R.id.camera_icon,
                "field 'changePhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbinding twice is reported
        // instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatar = null;
        target.name = null;
        target.jobPosition = null;
        target.companyName = null;
        target.changePhoto = null;

        this.target = null;
    }
}
