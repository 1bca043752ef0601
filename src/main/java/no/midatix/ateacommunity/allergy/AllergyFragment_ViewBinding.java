/*
 * ButterKnife binding that sets the fragment's editText field to the allergy_editor view when
 * created and clears it on unbind.
 */
package no.midatix.ateacommunity.allergy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class AllergyFragment_ViewBinding<T extends AllergyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AllergyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no allergy_editor view or that view is not an EditText, so
        // binding either succeeds with the field set or fails outright.
        target.editText = Utils.findRequiredViewAsType(source, R.id.allergy_editor, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;

        this.target = null;
    }
}
