/*
 * Login screen that takes a phone number, asks the injected presenter to create a password for it,
 * and opens PasswordActivity with that number once onPasswordSuccess arrives. Widgets are looked
 * up in onCreateView, but the presenter is injected in onActivityCreated, so the listeners that
 * call it are attached only there. While a request is pending, the button is unclickable and a
 * progress bar is shown. Both onPasswordSuccess and onError undo this.
 */
package no.midatix.ateacommunity.onboarding.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.onboarding.OnBoardingContract;
import no.midatix.ateacommunity.onboarding.OnBoardingPresenter;
import no.midatix.ateacommunity.onboarding.dagger.DaggerOnBoardingComponent;
import no.midatix.ateacommunity.onboarding.dagger.OnBoardingModule;
import no.midatix.ateacommunity.onboarding.password.PasswordActivity;
import no.midatix.ateacommunity.view.InputWithHeader;

public class LoginFragment extends BaseFragment implements OnBoardingContract.View {

  private String phoneNumber;
  private InputWithHeader phoneInput;
  private Button loginBtn;
  private ProgressBar loadingMoreView;
  private TextView notRegisteredTextView;

  /**
   * Filled by the Dagger component built in onActivityCreated and null before that.
   */
  @Inject
  OnBoardingPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    notRegisteredTextView = view.findViewById(R.id.not_registered_btn);
    notRegisteredTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the external page in whatever app handles ACTION_VIEW for web URIs.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.community.example/arrangementer/"));
        startActivity(browserIntent);
      }
    });
    loginBtn = view.findViewById(R.id.login_btn);
    phoneInput = view.findViewById(R.id.phone_number);
    loadingMoreView = view.findViewById(R.id.load_indicator);
    // The prefix is four characters, which is why the watcher enables the button only above length
    // 4. The watcher is added later, so this prefill does not trigger it.
    phoneInput.setInputText("+47 ");
    loginBtn.setEnabled(false);

    return view;

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must run before any presenter call below. OnBoardingModule receives this fragment
    // as the view.
    DaggerOnBoardingComponent.builder()
      .appModule(new AppModule(getActivity().getApplication()))
      .onBoardingModule(new OnBoardingModule(this))
      .build()
      .inject(this);

    presenter.checkGdprStatus(getContext());

    loginBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadingMoreView.setVisibility(View.VISIBLE);
        // Uses setClickable instead of setEnabled so the watcher's enabled state is kept, while
        // repeat taps during the request are ignored.
        loginBtn.setClickable(false);

        // Strips every space, so "+47 123 45 678" becomes "+4712345678". The value is kept in a
        // field for onPasswordSuccess.
        phoneNumber = phoneInput.getInputText().replace(" ","").trim();
        presenter.createPassword(phoneNumber);
      }
    });

    phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Counts raw characters, including spaces: "+47 " (4) keeps the button disabled, and "+47
        // 9" (5) enables it.
        if(s.toString().length() > 4) {
           loginBtn.setEnabled(true);
        } else {
          loginBtn.setEnabled(false);
        }
      }
    });

  }

  @Override
  public void onPasswordSuccess() {
    loginBtn.setClickable(true);
    loadingMoreView.setVisibility(View.GONE);

    Intent intent = new Intent(getActivity(), PasswordActivity.class);
    // Sends the number captured at the last click, not the current input text.
    intent.putExtra(PasswordActivity.PHONE_NUMBER_ARG, phoneNumber);
    startActivity(intent);
  }

  @Override
  public void onError(String message) {
    loginBtn.setClickable(true);
    loadingMoreView.setVisibility(View.GONE);

    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
      .setMessage(message)
      .setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      })
      .show();

    // The dialog's button is fetched only after show(), because before that the dialog has not
    // built it.
    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.calm_black, null));
  }

  @Override
  public void onKeyboardChanged(boolean show) {
    // Guards against a keyboard change arriving before onCreateView has assigned the view.
    if (notRegisteredTextView != null) {
      notRegisteredTextView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  protected String getAnalyticsName() {
    return "request-otp";
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_login;
  }
}
