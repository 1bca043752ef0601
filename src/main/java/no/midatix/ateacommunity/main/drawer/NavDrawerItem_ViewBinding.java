/*
 * Assigns a NavDrawerItem's name, period and city text views, and its root view, from ids under
 * the source view. Each lookup is a required one, so a missing id fails during construction.
 * unbind nulls those fields and then the target reference.
 */
package no.midatix.ateacommunity.main.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class NavDrawerItem_ViewBinding<T extends NavDrawerItem> implements Unbinder {
  protected T target;

  @UiThread
  public NavDrawerItem_ViewBinding(T target, View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.eventPeriod = Utils.findRequiredViewAsType(source, R.id.event_period, "field 'eventPeriod'", TextView.class);
    target.eventCity = Utils.findRequiredViewAsType(source, R.id.event_city, "field 'eventCity'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root_view, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventName = null;
    target.eventPeriod = null;
    target.eventCity = null;
    target.root = null;

    this.target = null;
  }
}
