/*
 * Shows a lead's profile: email, phone number and an editable note, with buttons that hand the
 * lead to the presenter for SMS, email or dialling. onCreate injects the presenter, and
 * onCreateView wires the listeners. onActivityCreated gives the presenter the lead id from the
 * arguments and starts the first load. The presenter calls back through showProfile, showError,
 * setLoadingIndicator, showToast and quit. Focus on the note field decides whether the save item
 * shows in the toolbar, and saving through that item or the keyboard clears focus again.
 */
package no.midatix.ateacommunity.profile.lead;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import no.midatix.androidutil.util.KeyboardUtil;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.data.Profile;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.profile.ProfileContract;
import no.midatix.ateacommunity.profile.ProfileHeaderView;
import no.midatix.ateacommunity.profile.ProfileModule;

public class LeadFragment extends BaseFragment implements ProfileContract.View {
    /**
     * Set by injection in onCreate; setPresenter can replace it later.
     */
    @Inject
    LeadPresenter presenter;

    // views
    @BindView(R.id.swipe_to_refresh) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.profile) protected ProfileHeaderView profileHeaderView;
    @BindView(R.id.email_address) TextView emailAddress;
    @BindView(R.id.telephone_number) TextView telephoneNumber;
    @BindView(R.id.lead_note_item) protected ViewGroup leadNoteItem;
    @BindView(R.id.lead_note) protected EditText leadNote;
    @BindView(R.id.lead_note_label) protected TextView leadLabel;
    @BindView(R.id.sms_button) protected View smsButton;
    @BindView(R.id.email_button) protected View emailButton;
    @BindView(R.id.dial_button) protected View dialButton;
    @BindView(R.id.last_divider) protected View lastDivider;
    @BindView(R.id.logout_button) protected Button logoutButton;

    /**
     * Holds the most recent uploading dialog, so that setLoadingIndicator(false) can dismiss it.
     */
    protected ProgressDialog pd;

    /**
     * Stays null until showProfile runs; the contact buttons pass it to the presenter as it is,
     * including before the first load completes.
     */
    Lead lead;

    @Override
    public int getLayout() {
        return R.layout.fragment_lead;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ProfileModule is built with this fragment as the view; the repository modules fall
        // back to their defaults in build.
        DaggerLeadComponent.builder()
                .appComponent(getAppComponent())
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate the layout and bind the views
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // menu
        setHasOptionsMenu(true);

        // Pull-to-refresh runs the same load as the first display.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProfile();
            }
        });

        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openExternalSms(getActivity(), lead);
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openExternalEmail(getActivity(), lead);
            }
        });

        dialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openExternalDialApp(getContext(), lead);
            }
        });

        leadNoteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is requested before the keyboard is forced open, so that typed input goes
                // to the note field.
                leadNote.requestFocus();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        });

        leadNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Rebuilding the menu makes onPrepareOptionsMenu check focus again, which shows or
                // hides the save item.
                getActivity().invalidateOptionsMenu();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the views go; it is skipped when no presenter was ever
        // injected or set.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    protected String getAnalyticsName() {
        return "lead-detail";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lead, menu);
    }

    /**
     * Called again after each invalidateOptionsMenu, so the item follows the note field's focus.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // hide edit menu unless the notes are being edited
        menu.findItem(R.id.edit_allergy).setVisible(leadNote.hasFocus());
    }

    /**
     * Returns true for the three handled items and false for any other, so that other handlers can
     * take them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_email) {
            presenter.exportToEmail();
            return true;
        } else
        if (item.getItemId() == R.id.delete_lead) {
            presenter.deleteLead();
            return true;
        } else
        if (item.getItemId() == R.id.edit_allergy) {
            // The note is saved only once a lead has been shown; before that the item is consumed
            // and nothing happens.
            if (lead != null && leadNote != null) {
                presenter.updateLeadNotes(lead.getId(), leadNote.getText().toString());
                removeEditTextFocus();
            }
            return true;
        }

        return false;
    }

    /**
     * Turning focusability off drops the current focus, and turning it back on lets the field be
     * tapped again. Losing focus fires the focus listener, which rebuilds the menu and hides the
     * save item.
     */
    protected void removeEditTextFocus() {
        // remove focus from the notes field (focus decides which icons are shown in the toolbar)
        leadNote.setFocusableInTouchMode(false);
        leadNote.setFocusable(false);
        leadNote.setFocusableInTouchMode(true);
        leadNote.setFocusable(true);

        // hide keyboard
        KeyboardUtil.forceClose(getContext(), swipeRefreshLayout.getWindowToken());
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void quit() {
        getActivity().finish();
    }

    @Override
    public void showProfile(Profile profile) {
        // Ends the refresh spinner started in onActivityCreated or by a pull.
        swipeRefreshLayout.setRefreshing(false);

        emailAddress.setText(profile.getEmail());
        telephoneNumber.setText(profile.getPhoneNumber());

        // display a different view depending on the profile
        showSpecific(profile);
    }

    /**
     * Casts the profile to Lead, so any other Profile type throws ClassCastException. The editor
     * listener is set again on every call and replaces the previous one, so it always saves the
     * latest lead's id.
     */
    protected void showSpecific(Profile profile) {
        lastDivider.setVisibility(View.GONE);
        logoutButton.setVisibility(View.GONE);

        lead = (Lead) profile;

        leadNote.setText(lead.getNotes());
        leadNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Saves on an Enter key event or the IME Done action. Returning false leaves the
                // default editor handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.updateLeadNotes(lead.getId(), leadNote.getText().toString());
                    removeEditTextFocus();
                }
                return false;
            }
        });

        // initiate header
        profileHeaderView.bind(profile);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // true shows a new uploading dialog and keeps it in pd; false dismisses pd only if one
        // exists and is showing.
        if (active) {
            pd = ProgressDialog.show(getActivity(), null, getString(R.string.uploading_in_progress));
        } else {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        // The presenter must be a LeadPresenter, or the cast throws.
        this.presenter = (LeadPresenter) presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The spinner is turned on before the first load; showProfile or showError turns it off.
        swipeRefreshLayout.setRefreshing(true);

        // The fragment needs arguments holding the lead id under LeadActivity.PARAM_LEAD_ID, and
        // the id has to be set before loadProfile asks the presenter to fetch.
        presenter.setLeadId(getArguments().getString(LeadActivity.PARAM_LEAD_ID));
        loadProfile();
    }

    protected void loadProfile() {
        presenter.loadProfile();
    }

    @Override
    public void showError(String errorToast) {
        // Stops the spinner before the base class reports the error, so a failed load does not
        // leave it running.
        swipeRefreshLayout.setRefreshing(false);
        super.showError(errorToast);
    }
}
