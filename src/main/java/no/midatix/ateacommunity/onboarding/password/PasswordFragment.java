/*
 * Wires the password form to a PasswordPresenter: the phone number comes from the host activity's
 * intent extra, the typed password from the InputWithHeader, and results come back through
 * onAuthenticationSuccess or showError. Views are looked up in onCreateView, while the presenter,
 * the login click listener and the text watcher are attached later in onActivityCreated. A login
 * tap shows the progress bar, and either callback hides it again. A successful login replaces the
 * whole task with MainActivity.
 */
package no.midatix.ateacommunity.onboarding.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.view.InputWithHeader;

/**
 * Main UI for the otp screen.
 */
public class PasswordFragment extends BaseFragment implements PasswordContract.View {

    private TextView resendOtp;
    private Button loginBtn;
    private InputWithHeader passwordInput;
    private ProgressBar loadingMoreView;
    PasswordPresenter presenter;

    /**
     * Time in milliseconds of the last resend that reached the presenter; it starts at 0, so the
     * first tap passes the 5000 ms check.
     */
    private long lastResend;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        resendOtp = view.findViewById(R.id.forgot_password_btn);
        loginBtn = view.findViewById(R.id.login_btn);
        passwordInput = view.findViewById(R.id.password);
        loadingMoreView = view.findViewById(R.id.load_indicator);

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // make sure the button does not spam API calls
                long currentTime = System.currentTimeMillis();
                // Taps within 5 s of the last accepted one are dropped: if one was accepted at
                // t=10000, a tap at 14000 gives 4000 and is ignored, while one at 15001 gives 5001
                // and goes through; exactly 5000 is ignored too.
                if (currentTime - lastResend > 5000) {
                    lastResend = currentTime;
                    presenter.resendOtp(getPhoneNumber());
                }

            }
        });

        // Starts disabled; the text watcher added in onActivityCreated turns it on once the
        // password is long enough.
        loginBtn.setEnabled(false);


        return view;
    }

    private String getPhoneNumber() {
        // Reads the number from the hosting activity's intent under
        // PasswordActivity.PHONE_NUMBER_ARG; it is null if that extra is absent.
        return getActivity().getIntent().getStringExtra(PasswordActivity.PHONE_NUMBER_ARG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here with this fragment as its view, not through setPresenter, which leaves this
        // field untouched.
        presenter = new PasswordPresenter(this);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the call; onAuthenticationSuccess or showError hides it again.
                loadingMoreView.setVisibility(View.VISIBLE);
                presenter.authenticatePassword(getPhoneNumber(), passwordInput.getInputText());
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables login only for three or more characters: "ab" keeps it disabled and
                // "abc" enables it, and deleting back below three disables it again.
                if (s.toString().length() > 2) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_password;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void onAuthenticationSuccess() {
        loadingMoreView.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the onboarding activities, so pressing back in
        // MainActivity does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Finishing also runs PasswordActivity's override, which applies its back-style exit
        // animation.
        getActivity().finish();
    }

    @Override
    public void onKeyboardChanged(boolean open) {
        // resendOtp is only set in onCreateView, so keyboard callbacks arriving before that are
        // skipped; otherwise the resend link is hidden while the keyboard is open.
        if (resendOtp != null) {
            resendOtp.setVisibility(open ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Hides the progress bar started by a login tap before the message is shown as a short
        // toast.
        loadingMoreView.setVisibility(View.GONE);
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String getAnalyticsName() {
        return "login";
    }
}
