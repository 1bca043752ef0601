/*
 * Binds the drawer's header, item list and logout button into a NavDrawer through Butter Knife and
 * nulls them again on unbind; a second unbind throws IllegalStateException.
 */
package no.midatix.ateacommunity.main.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class NavDrawer_ViewBinding<T extends NavDrawer> implements Unbinder {
  protected T target;

  @UiThread
  public NavDrawer_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a layout that lacks any of these ids, or holds a view of another type
    // there, makes the constructor throw instead of leaving a field null.
    target.drawerHeader = Utils.findRequiredViewAsType(source, R.id.nav_drawer_header, "field 'drawerHeader'", NavDrawerHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerHeader = null;
    target.recyclerView = null;
    target.logoutButton = null;

    this.target = null;
  }
}
