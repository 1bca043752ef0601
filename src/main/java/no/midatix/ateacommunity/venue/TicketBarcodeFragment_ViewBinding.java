/*
 * Binds TicketBarcodeFragment's imageView to the ticket_code view, which must exist and be a
 * QrImageView. unbind sets that field to null so the fragment drops its reference to the view.
 */
package no.midatix.ateacommunity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.QrImageView;

public class TicketBarcodeFragment_ViewBinding<T extends TicketBarcodeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TicketBarcodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.ticket_code, "field 'imageView'", QrImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
