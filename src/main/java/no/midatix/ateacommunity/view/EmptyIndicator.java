/*
 * Scrollable placeholder view that shows an image, a title and a body text. Each constructor
 * inflates the empty_indicator layout into the view itself, binds the three children and then
 * applies the emptyTitle, emptyBody and emptyImage XML attributes. Afterwards the title and image
 * can be changed from code, but the body text cannot.
 */
package no.midatix.ateacommunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;

public class EmptyIndicator extends NestedScrollView {

  @BindView(R.id.image)
  ImageView image;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.body_text)
  TextView bodyText;

  public EmptyIndicator(Context context) {
    super(context);
    // With null attributes none of the custom values are found, so the image and both texts are
    // set to null.
    initView(context, null, 0);
  }

  public EmptyIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0);
  }

  public EmptyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.empty_indicator, this);
    // Binding must follow inflation because the bound children only exist once the layout has been
    // added to this view.
    ButterKnife.bind(this);

    // Get and set attributes
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyIndicator);
    String title = typedArray.getString(R.styleable.EmptyIndicator_emptyTitle);
    String body = typedArray.getString(R.styleable.EmptyIndicator_emptyBody);
    Drawable drawable = typedArray.getDrawable(R.styleable.EmptyIndicator_emptyImage);
    // Every value is read before recycling, because the TypedArray must not be used after
    // recycle().
    typedArray.recycle();

    image.setImageDrawable(drawable);
    titleText.setText(title);
    bodyText.setText(body);
  }

  public void setTitleText(@StringRes int resId) {
    titleText.setText(resId);
  }

  public void setDrawable(@DrawableRes int resId) {
    image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resId, null));
  }
}
