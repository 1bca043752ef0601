/*
 * Connects a ProgramFilterMenu's fields to its child views. The constructor looks up the two
 * TextViews and the track RecyclerView by id, and unbind sets them back to null so the menu no
 * longer holds them.
 */
package no.midatix.ateacommunity.program.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class ProgramFilterMenu_ViewBinding<T extends ProgramFilterMenu> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramFilterMenu_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is not of the
    // requested type, naming the field in the message.
    target.myAgenda = Utils.findRequiredViewAsType(source, R.id.my_tracks, "field 'myAgenda'", TextView.class);
    target.allSessions = Utils.findRequiredViewAsType(source, R.id.all_tracks, "field 'allSessions'", TextView.class);
    target.popupRecyclerView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'popupRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been nulled, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAgenda = null;
    target.allSessions = null;
    target.popupRecyclerView = null;

    this.target = null;
  }
}
