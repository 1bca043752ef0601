/*
 * Binds an event card's logo, location, date, holder name and barcode views from a layout into the
 * card's fields, and clears them again. The constructor fills all five fields at once, and unbind
 * nulls them and drops the card.
 */
package no.midatix.ateacommunity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class EventCardView_ViewBinding<T extends EventCardView> implements Unbinder {
  protected T target;

  @UiThread
  public EventCardView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name is used in that error.
    target.ateaLogo = Utils.findRequiredViewAsType(source, R.id.atea_logo, "field 'ateaLogo'", ImageView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'eventLocation'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", TextView.class);
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", TextView.class);
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.barcode_image, "field 'barcodeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ateaLogo = null;
    target.eventLocation = null;
    target.eventDate = null;
    target.cardHolderName = null;
    target.barcodeImage = null;

    // Dropping the target also marks the binding as cleared for the check above.
    this.target = null;
  }
}
