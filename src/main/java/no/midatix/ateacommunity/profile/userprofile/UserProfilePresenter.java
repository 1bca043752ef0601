/*
 * Drives the user profile screen: it loads and updates the profile through the repository, changes
 * the avatar via camera or gallery and a crop screen, and deletes the account. The avatar change
 * runs as a chain across calls: requestChangeAvatar checks permissions, launchExternalCamera or
 * launchExternalImagePicker starts an external activity, onViewActivityResult records the chosen
 * image path, and openImageCropperIfNecessary then starts the cropper once for it. Screen actions
 * go through the view cast to UserProfileFragment, so this presenter works only with that
 * fragment.
 */
package no.midatix.ateacommunity.profile.userprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.common.util.PictureMediaUtil;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.onboarding.login.LoginActivity;
import no.midatix.ateacommunity.profile.ProfileContract;
import no.midatix.ateacommunity.profile.imagecrop.AvatarCropActivity;

public class UserProfilePresenter implements ProfileContract.Presenter {

    /**
     * Request codes that onViewActivityResult tells apart; they must differ from each other and
     * from any other request code the fragment uses.
     */
    static final int REQUEST_CAMERA = 10;
    static final int REQUEST_GALLERY = 11;

    private final Context context;
    private final ProfileContract.View view;
    private final UserProfileRepository userProfileRepository;
    private final LoginRepository loginRepository;
    private final Analytics analytics;

    /**
     * The profile load in flight, if any: stop cancels it, and it is cleared once fresh data
     * arrives. Position saves and account deletion are not tracked here.
     */
    private Invocation<UserProfile> ongoingRequest;
    /**
     * Set when the camera is launched and kept so the result handler knows which file the photo
     * was written to.
     */
    private File cameraFile;
    /**
     * Image path waiting to be cropped; openImageCropperIfNecessary consumes it once.
     */
    private String imageToCrop;

    @Inject
    public UserProfilePresenter(Context context,
                                ProfileContract.View view,
                                UserProfileRepository userProfileRepository,
                                LoginRepository loginRepository,
                                Analytics analytics) {
        this.context = context;
        this.view = view;
        this.userProfileRepository = userProfileRepository;
        this.loginRepository = loginRepository;
        this.analytics = analytics;
    }

    /**
     * Throws ClassCastException if the view is any other ProfileContract.View.
     */
    private UserProfileFragment fragment() {
        return (UserProfileFragment) view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Cancelling and then clearing the field lets loadProfile call stop to drop an earlier
        // load before starting a new one.
        if (ongoingRequest != null) {
            ongoingRequest.cancel();
            ongoingRequest = null;
        }
    }

    @Override
    public void loadProfile() {
        // Any earlier load is cancelled first, so only the newest request is held in
        // ongoingRequest.
        stop();
        ongoingRequest = userProfileRepository.getUserProfile(new RepoCallback<UserProfile>(view) {
            @Override
            public void onDataLoaded(UserProfile data) {
                // Cleared only on fresh data; onCacheLoaded leaves it set, so stop can still
                // cancel the load after a cached profile has been shown.
                ongoingRequest = null;
                view.showProfile(data);
            }

            @Override
            public void onCacheLoaded(UserProfile data) {
                view.showProfile(data);
            }
        });
    }

    public void updatePosition(String position) {
        // The indicator goes off on both success and failure; a cached profile is ignored here, so
        // only the saved result is shown.
        view.setLoadingIndicator(true);
        userProfileRepository.savePosition(position, new RepoCallback<UserProfile>(view) {
            @Override
            public void onDataLoaded(UserProfile data) {
                view.setLoadingIndicator(false);
                view.showProfile(data);
            }

            @Override
            public void onCacheLoaded(UserProfile data) {
            }

            @Override
            public void onDataNotAvailable(BaseView baseView, Throwable error) {
                view.setLoadingIndicator(false);
                // The base error handling still runs, after the indicator is turned off.
                super.onDataNotAvailable(baseView, error);
            }
        });
    }

    public void requestChangeAvatar() {
        // Both camera and storage write permission must be granted before the choice sheet
        // appears; if either is missing, the permission dialog is shown instead.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment().showBottomSheet();
        } else {
            fragment().showPermissionDialog();
        }
    }

    public void launchExternalCamera() {
        // A fixed name in the external cache dir, so each capture overwrites the previous one.
        cameraFile = new File(context.getExternalCacheDir(), "avatar.jpg");
        // The authority is the package name plus .fileprovider, which must match a FileProvider
        // declared in the manifest; the write flag lets the camera app write through this URI.
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment().startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void launchExternalImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment().startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onViewActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves imageToCrop as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera result is read from cameraFile rather than from data; with cameraFile null
        // the result is dropped.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            imageToCrop = cameraFile.getPath();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // A gallery result carries a content URI, which PictureMediaUtil.uri2path turns into a
            // file path for the cropper.
            imageToCrop = PictureMediaUtil.uri2path(context, data.getData());
        }
    }

    /**
     * Does nothing unless onViewActivityResult has stored a path since the last call.
     */
    public void openImageCropperIfNecessary() {
        if (imageToCrop == null) {
            return;
        }
        Intent intent = new Intent(context, AvatarCropActivity.class);
        intent.putExtra(AvatarCropActivity.BUNDLE_KEY_IMAGE_FILE, imageToCrop);
        // Cleared before starting the cropper, so a repeated call does not open it twice for the
        // same image.
        imageToCrop = null;
        fragment().startActivity(intent);
    }

    public void removeAccount() {
        // The progress dialog stays up until the server answers and is dismissed on both outcomes.
        fragment().showProgressDialog(context.getString(R.string.uploading_in_progress));
        userProfileRepository.deleteUserProfile(new RepoCallback<Void>(view) {
            @Override
            public void onDataLoaded(Void data) {
                fragment().dismissProgressDialog();
                // The removal is logged before logging out; LoginActivity then starts in a new,
                // cleared task, so the back stack holds nothing from the logged-in session.
                analytics.logOutRemoval();
                loginRepository.logOut();

                Intent i = new Intent(context, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }

            @Override
            public void onCacheLoaded(Void data) {
            }

            @Override
            public void onDataNotAvailable(BaseView baseView, Throwable error) {
                fragment().dismissProgressDialog();
                super.onDataNotAvailable(baseView, error);
            }
        });
    }
}
