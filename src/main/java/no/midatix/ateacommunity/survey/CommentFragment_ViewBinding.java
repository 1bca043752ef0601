/*
 * Fills CommentFragment's three view fields by looking up each resource id with its expected type
 * in a root view, and nulls them again in unbind under ButterKnife's Unbinder contract.
 */
package no.midatix.ateacommunity.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // only labels that failure.
    target.description = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'description'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_box, "field 'editText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.editText = null;
    target.submitButton = null;

    this.target = null;
  }
}
