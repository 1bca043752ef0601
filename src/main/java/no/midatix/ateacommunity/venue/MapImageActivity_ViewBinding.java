/*
 * Assigns MapImageActivity's imageView from the root view and clears it again on unbind. The
 * lookup throws if image_view is missing or is not a ScalableImageView.
 */
package no.midatix.ateacommunity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.androidutil.view.scalableimageview.ScalableImageView;
import no.midatix.ateacommunity.R;

public class MapImageActivity_ViewBinding<T extends MapImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ScalableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
