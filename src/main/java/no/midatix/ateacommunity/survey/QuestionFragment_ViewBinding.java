/*
 * Assigns QuestionFragment's question text view, indicator container and three-button array by
 * looking up each id with its expected type in a root view, and nulls them all in unbind under
 * ButterKnife's Unbinder contract.
 */
package no.midatix.ateacommunity.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class QuestionFragment_ViewBinding<T extends QuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.questionView = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionView'", TextView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorContainer'", LinearLayout.class);
    // The array holds the buttons in id order: bad, neutral, then good. Each lookup fails if its
    // id is missing or the view found is not an ImageView.
    target.buttons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.bad_button, "field 'buttons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.neutral_button, "field 'buttons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.good_button, "field 'buttons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionView = null;
    target.indicatorContainer = null;
    target.buttons = null;

    this.target = null;
  }
}
