/*
 * Looks up four views in a source view, stores them in VenueFragment fields, and later clears
 * them. The constructor fills the fields and unbind sets them back to null. Unbind may run only
 * once for each binding.
 */
package no.midatix.ateacommunity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class VenueFragment_ViewBinding<T extends VenueFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VenueFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.venueName = Utils.findRequiredViewAsType(source, R.id.venue_name, "field 'venueName'", TextView.class);
    target.venueAddress = Utils.findRequiredViewAsType(source, R.id.venue_address, "field 'venueAddress'", TextView.class);
    target.venueDescription = Utils.findRequiredViewAsType(source, R.id.venue_description, "field 'venueDescription'", TextView.class);
    target.venueMap = Utils.findRequiredViewAsType(source, R.id.venue_map, "field 'venueMap'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.venueName = null;
    target.venueAddress = null;
    target.venueDescription = null;
    target.venueMap = null;

    this.target = null;
  }
}
