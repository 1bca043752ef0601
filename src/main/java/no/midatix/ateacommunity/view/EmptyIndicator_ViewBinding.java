/*
 * Binds the image, title and body views of an EmptyIndicator from a source view, and clears those
 * references on unbind.
 */
package no.midatix.ateacommunity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class EmptyIndicator_ViewBinding<T extends EmptyIndicator> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyIndicator_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws during construction, and the message names the
    // field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'bodyText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.bodyText = null;

    // Clearing target makes any later unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
