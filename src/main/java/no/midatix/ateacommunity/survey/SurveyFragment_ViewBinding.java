/*
 * Wires a SurveyFragment's view pager, progress bar and close-button click handler from its root
 * view, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * fails if one is missing or of the wrong type. It keeps the close button so that unbind can
 * detach its listener later. unbind may be called only once, because it clears target.
 */
package no.midatix.ateacommunity.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class SurveyFragment_ViewBinding<T extends SurveyFragment> implements Unbinder {
  protected T target;

  private View closeButton;

  @UiThread
  public SurveyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButton = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards them to
    // onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.progressBar = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
