/*
 * Shows the signed-in user's own profile by reusing the lead screen built by LeadFragment. The
 * contact buttons are hidden, and the note field becomes an editable position. onCreate builds the
 * presenter through the component, passing this fragment to ProfileModule. onCreateView prepares a
 * bottom sheet for picking a camera or gallery image. onResume lets the presenter check for
 * pending cropping and then reloads the profile. Results from the permission request and from
 * external activities come back through the callbacks and are passed to the sheet or the
 * presenter.
 */
package no.midatix.ateacommunity.profile.userprofile;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.AteaDialog;
import no.midatix.ateacommunity.data.Profile;
import no.midatix.ateacommunity.profile.ProfileContract;
import no.midatix.ateacommunity.profile.ProfileHeaderView;
import no.midatix.ateacommunity.profile.ProfileModule;
import no.midatix.ateacommunity.profile.lead.LeadFragment;
import no.midatix.ateacommunity.profile.userprofile.view.LogoutConfirmView;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;

public class UserProfileFragment extends LeadFragment {

    private final static String TAG = "UserProfileFragment";
    /**
     * Request code for the combined camera and storage permission request made in
     * showPermissionDialog.
     */
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * Set in onCreate from the component and replaceable through setPresenter. That method casts,
     * so a ProfileContract.Presenter of another type throws ClassCastException.
     */
    UserProfilePresenter presenter;

    /**
     * Created in onCreateView, so showBottomSheet needs the view to exist first.
     */
    private BottomSheetDialog bottomSheet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before onCreateView, so it already exists when the view
        // listeners and onResume use it.
        presenter = DaggerUserProfileComponent.builder()
                .appComponent(getAppComponent())
                .profileModule(new ProfileModule(this))
                .build()
                .provideUserProfilePresenter();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates the shared lead layout and fills fields such as smsButton,
        // emailButton and dialButton, which this screen hides.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        smsButton.setVisibility(View.GONE);
        emailButton.setVisibility(View.GONE);
        dialButton.setVisibility(View.GONE);

        constructBottomSheet(inflater, view);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_allergy without calling super. Its edit_allergy item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_allergy, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItem = item.getItemId();
        switch (menuItem){
            // Saves the current leadNote text as the position, the same path as pressing Enter or
            // Done in showSpecific.
            case R.id.edit_allergy:
                presenter.updatePosition(leadNote.getText().toString());
                removeEditTextFocus();
                return true;
            // Returning false leaves other items to other handlers.
            default:
                return false;
        }
    }

    private void constructBottomSheet(LayoutInflater inflater, View view){

        bottomSheet = new BottomSheetDialog(getActivity());
        // Passing false uses the parent only for layout params and does not attach the view to it.
        // setContentView below places it in the dialog instead.
        View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_profile,(ViewGroup)view, false);

        bottomSheetView.findViewById(R.id.button_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice asks the presenter to start an external activity, then closes the
                // sheet. The activity's result returns through onActivityResult.
                presenter.launchExternalCamera();
                bottomSheet.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.button_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchExternalImagePicker();
                bottomSheet.dismiss();
            }
        });

        bottomSheet.setContentView(bottomSheetView);
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        // Throws ClassCastException unless the presenter is a UserProfilePresenter.
        this.presenter = (UserProfilePresenter)presenter;
    }

    @Override
    protected void showSpecific(final Profile profile) {

        profileHeaderView.bind(profile, new ProfileHeaderView.OnCameraClicked() {
            @Override
            public void onClick() {
                // Tapping the camera in the header hands the avatar change to the presenter.
                presenter.requestChangeAvatar();
            }
        }, true);

        // The lead note field is reused to show and edit the profile position.
        leadLabel.setText(getString(R.string.position));
        leadNote.setText(profile.getPosition());
        leadNote.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Saves on a hardware Enter key or the keyboard's Done action. The event can be
                // null for keyboard actions, hence the null check. Returning false lets the
                // framework still run its default handling.
                if((event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE){
                    presenter.updatePosition(leadNote.getText().toString());
                    removeEditTextFocus();
                }
                return false;
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new AteaDialog(getActivity(), R.layout.dialog_view_logout);
                dialog.show();

                // The confirm view is looked up only after the dialog has been shown.
                LogoutConfirmView logoutView = (LogoutConfirmView)dialog.findViewById(R.id.logout_confirm);

                logoutView.setBottomButtonListener(new CameraPermissionView.BottomButtonListener() {
                    @Override
                    public void onButtonClick() {
                        // Confirming closes the dialog before removeAccount runs. The top button
                        // only closes it.
                        dialog.dismiss();
                        presenter.removeAccount();
                    }
                });

                logoutView.setTopButtonListener(new CameraPermissionView.TopButtonListener() {
                    @Override
                    public void onButtonClick() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the parent tears the view down.
        if (presenter != null)
            presenter.stop();
        super.onDestroyView();
    }

    public void showBottomSheet(){
        bottomSheet.show();
    }

    public void showPermissionDialog(){
        // Both permissions are requested under one request code. The answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The sheet opens only when both results are granted. An empty array, as from a cancelled
        // request, skips it. grantResults[1] is read too, so this expects the two-permission
        // request from showPermissionDialog.
        if(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            showBottomSheet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the parent handles the result, the camera or image picker result is passed on to
        // the presenter.
        presenter.onViewActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so anything the presenter kept from that result
        // is already there for openImageCropperIfNecessary. The profile is then reloaded on every
        // resume.
        presenter.openImageCropperIfNecessary();
        loadProfile();
    }

    @Override protected String getAnalyticsName() {
        return "my-profile";
    }

    @Override
    protected void loadProfile() {
        // Overridden so that profile loads go through the user profile presenter.
        presenter.loadProfile();
    }

    public void showProgressDialog(CharSequence message) {
        pd = ProgressDialog.show(getActivity(), null, message);
    }

    public void dismissProgressDialog() {
        // The field is cleared after dismissing, so a second call does nothing.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }
}
