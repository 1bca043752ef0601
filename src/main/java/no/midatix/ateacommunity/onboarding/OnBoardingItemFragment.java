/*
 * Shows one onboarding page with an image, a title and a message taken from an OnBoardingMessage
 * stored in the fragment arguments. getInstance puts the message into a Bundle, and onCreateView
 * looks up the three views. onActivityCreated then builds the onboarding component, injects the
 * presenter and fills the views, so the views must already be found before the arguments are read.
 * The contract callbacks do nothing on this page.
 */
package no.midatix.ateacommunity.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.onboarding.dagger.DaggerOnBoardingComponent;
import no.midatix.ateacommunity.onboarding.dagger.OnBoardingModule;

public class OnBoardingItemFragment extends BaseFragment implements OnBoardingContract.View {

  /**
   * Bundle key that getInstance writes the page data under and onActivityCreated reads it back
   * from.
   */
  private static final String ONBOARDING_EXTRAS = "onboarding_extras";
  @Inject
  OnBoardingPresenter presenter;
  private ImageView imageView;
  private TextView titleView, messageView;

  /**
   * Puts the message into the arguments so it survives fragment recreation. setRetainInstance
   * keeps the fragment across configuration changes.
   */
  public static OnBoardingItemFragment getInstance(OnBoardingMessage onBoardingExtra) {
    OnBoardingItemFragment fragment = new OnBoardingItemFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ONBOARDING_EXTRAS, onBoardingExtra);
    fragment.setArguments(bundle);
    fragment.setRetainInstance(true);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_on_boarding_item;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The view comes from the base class. If it lacks any of these ids, the field stays null and
    // the setText or Picasso call in onActivityCreated fails.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    imageView = v.findViewById(R.id.onboarding_image);
    titleView = v.findViewById(R.id.title);
    messageView = v.findViewById(R.id.message);
    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Builds a fresh component for each call, with this fragment as the contract view, so
    // injection yields a presenter bound to this page.
    DaggerOnBoardingComponent
        .builder()
        .appModule(new AppModule(getActivity().getApplication()))
        .onBoardingModule(new OnBoardingModule(this))
        .build()
        .inject(this);

    // Arguments are null only when the fragment was made without getInstance, and then the views
    // keep their layout defaults. A missing key returns null and fails at getTitle.
    if (getArguments() != null) {
      OnBoardingMessage onBoardingExtra = getArguments().getParcelable(ONBOARDING_EXTRAS);
      titleView.setText(onBoardingExtra.getTitle());
      messageView.setText(onBoardingExtra.getMessage());
      // Picasso loads the drawable resource id into the image view using the activity as context.
      Picasso.with(getActivity()).load(onBoardingExtra.getDrawableId()).into(imageView);
    }
  }

  @Override
  protected String getAnalyticsName() {
    // Fixed name that every page of this class returns, whatever message it shows.
    return "onboard";
  }

  @Override
  public void onPasswordSuccess() {
    // Not needed on a message page.
  }

  @Override
  public void onError(String error) {
    // Not needed on a message page.
  }

  @Override
  public void onKeyboardChanged(boolean openKeyboard) {
    // Not needed on a message page.
  }


}
