/*
 * Looks up the cropper and its two buttons inside the fragment's view and stores them on the
 * fragment. unbind clears them again so the fragment no longer holds views.
 */
package no.midatix.ateacommunity.profile.imagecrop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;
import no.midatix.imagecrop.ImageCropper;

public class AvatarCropFragment_ViewBinding<T extends AvatarCropFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AvatarCropFragment_ViewBinding(T target, View source) {
    this.target = target;

    // All three lookups are required, so a layout missing any of these ids throws here instead of
    // leaving a null field.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.image_cropper, "field 'cropView'", ImageCropper.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", Button.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finishButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropView = null;
    target.cancelButton = null;
    target.finishButton = null;

    this.target = null;
  }
}
