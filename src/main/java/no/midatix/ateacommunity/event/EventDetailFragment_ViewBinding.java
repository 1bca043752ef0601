/*
 * Connects EventDetailFragment to its inflated view. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and wires the about and venue rows to aboutClicked
 * and venueClicked. unbind reverses every step and clears the target, so it may run only once per
 * binding.
 */
package no.midatix.ateacommunity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class EventDetailFragment_ViewBinding<T extends EventDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the about row's click listener; view2131231126 does the same for the
   * venue row.
   */
  private View view2131230728;

  private View view2131231126;

  @UiThread
  public EventDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted strings name the field or method each lookup serves, for the error raised when an
    // id is missing or has the wrong type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.event_card, "field 'cardView'", EventCardView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.allergiesValue = Utils.findRequiredViewAsType(source, R.id.allergies_value, "field 'allergiesValue'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.allergyButton = Utils.findRequiredView(source, R.id.allergies, "field 'allergyButton'");
    target.comingBusLineRoot = Utils.findRequiredView(source, R.id.bus_line_coming_root, "field 'comingBusLineRoot'");
    target.leavingBusLineRoot = Utils.findRequiredView(source, R.id.bus_line_leaving_root, "field 'leavingBusLineRoot'");
    view = Utils.findRequiredView(source, R.id.about_atea_community, "method 'aboutClicked'");
    view2131230728 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.venue, "method 'venueClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.venueClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;
    target.appVersion = null;
    target.allergiesValue = null;
    target.swipeRefreshLayout = null;
    target.allergyButton = null;
    target.comingBusLineRoot = null;
    target.leavingBusLineRoot = null;

    // Clearing the listeners drops the references they hold to the fragment, which they captured
    // as target.
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;

    this.target = null;
  }
}
