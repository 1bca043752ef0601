/*
 * Shows a picture in an ImageCropper and uploads the cropped result as the user's avatar. The host
 * sets the image path, onActivityCreated loads it into the cropper, and the finish button sends
 * the cropped bitmap to the repository. A progress dialog doubles as the in-flight flag. The
 * dialog is dismissed either when the saved profile arrives, which also closes the activity, or
 * when showError reports a failure, which allows another try.
 */
package no.midatix.ateacommunity.profile.imagecrop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.imagecrop.ImageCropper;

public class AvatarCropFragment extends BaseFragment implements BaseView<Void> {
    @BindView(R.id.image_cropper)
    ImageCropper cropView;

    @BindView(R.id.cancel)
    Button cancelButton;

    @BindView(R.id.finish)
    Button finishButton;

    @Inject
    UserProfileRepository repo;

    /**
     * Non-null exactly while an upload is running, so it guards against duplicate uploads.
     */
    private ProgressDialog pd;

    private String imageToCrop;

    public void setImageToCrop(String imageToCrop) {
        this.imageToCrop = imageToCrop;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAvatarCropComponent.builder().appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The button fields are used right after this call, so super.onCreateView must already
        // have bound them.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during an upload is ignored, so repeated taps send only one request.
                if (pd != null) {
                    return;
                }
                Bitmap bmp = cropView.getCroppedPicture();
                repo.saveAvatar(bmp, new RepoCallback<UserProfile>(AvatarCropFragment.this) {
                    @Override
                    public void onDataLoaded(UserProfile userProfile) {
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                        getActivity().finish();
                    }

                    @Override
                    public void onCacheLoaded(UserProfile userProfile) {}
                });
                pd = ProgressDialog.show(getActivity(), null, getString(R.string.uploading_in_progress));
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on setImageToCrop having been called before this point. The host activity does
        // that in its onCreate.
        cropView.setPicture(imageToCrop);
    }

    @Override
    public void showError(String msg) {
        // Resetting pd here re-enables the finish button after a failed upload.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        super.showError(msg);
    }

    @Override
    protected String getAnalyticsName() {
        return "avatar-cropper";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_avatar_crop;
    }

    @Override
    public void setPresenter(Void presenter) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }
}
