/*
 * Binds a LeadFragment's fields to views in its layout and clears them again. The constructor
 * looks each view up by id in the source view, and unbind nulls every field so the fragment no
 * longer holds the view tree; unbind works once per constructor call.
 */
package no.midatix.ateacommunity.profile.lead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.profile.ProfileHeaderView;

public class LeadFragment_ViewBinding<T extends LeadFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public LeadFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or, for typed calls, the view is not of
    // the named class; the quoted field name appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profileHeaderView'", ProfileHeaderView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", TextView.class);
    target.telephoneNumber = Utils.findRequiredViewAsType(source, R.id.telephone_number, "field 'telephoneNumber'", TextView.class);
    target.leadNoteItem = Utils.findRequiredViewAsType(source, R.id.lead_note_item, "field 'leadNoteItem'", ViewGroup.class);
    target.leadNote = Utils.findRequiredViewAsType(source, R.id.lead_note, "field 'leadNote'", EditText.class);
    target.leadLabel = Utils.findRequiredViewAsType(source, R.id.lead_note_label, "field 'leadLabel'", TextView.class);
    // These four are bound as plain View, so no type check is made.
    target.smsButton = Utils.findRequiredView(source, R.id.sms_button, "field 'smsButton'");
    target.emailButton = Utils.findRequiredView(source, R.id.email_button, "field 'emailButton'");
    target.dialButton = Utils.findRequiredView(source, R.id.dial_button, "field 'dialButton'");
    target.lastDivider = Utils.findRequiredView(source, R.id.last_divider, "field 'lastDivider'");
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.profileHeaderView = null;
    target.emailAddress = null;
    target.telephoneNumber = null;
    target.leadNoteItem = null;
    target.leadNote = null;
    target.leadLabel = null;
    target.smsButton = null;
    target.emailButton = null;
    target.dialButton = null;
    target.lastDivider = null;
    target.logoutButton = null;

    // Dropping the reference last releases the fragment itself as well as its views.
    this.target = null;
  }
}
