/*
 * Wires a NavDrawerHeader to views found under a source view. The constructor assigns the tab
 * layout and profile header fields. It also attaches a debounced click listener to the
 * view_profile view, which calls onViewProfileClicked. unbind clears those fields, the listener
 * and the target again.
 */
package no.midatix.ateacommunity.main.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.profile.ProfileHeaderView;

public class NavDrawerHeader_ViewBinding<T extends NavDrawerHeader> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131231133;

  @UiThread
  public NavDrawerHeader_ViewBinding(final T target, View source) {
    this.target = target;

    target.eventCategoryTabs = Utils.findRequiredViewAsType(source, R.id.events_category, "field 'eventCategoryTabs'", TabLayout.class);
    target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profileHeaderView'", ProfileHeaderView.class);
    view2131231133 = Utils.findRequiredView(source, R.id.view_profile, "method 'onViewProfileClicked'");
    view2131231133.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewProfileClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventCategoryTabs = null;
    target.profileHeaderView = null;

    view2131231133.setOnClickListener(null);
    view2131231133 = null;

    this.target = null;
  }
}
