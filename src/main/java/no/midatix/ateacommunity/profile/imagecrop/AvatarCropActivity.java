/*
 * Hosts the avatar cropping screen. It sets up the toolbar with an up arrow, then passes the image
 * path from the launching intent to the crop fragment declared in its layout.
 */
package no.midatix.ateacommunity.profile.imagecrop;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseActivity;

public class AvatarCropActivity extends BaseActivity {

    public static final String BUNDLE_KEY_IMAGE_FILE = "BUNDLE_KEY_IMAGE_FILE";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop);

        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment comes from activity_avatar_crop, so this lookup works only after
        // setContentView.
        AvatarCropFragment fragment = (AvatarCropFragment) getSupportFragmentManager()
                .findFragmentById(R.id.avatar_crop_fragment);
        // Callers put the image path under BUNDLE_KEY_IMAGE_FILE; if the extra is absent, the
        // fragment receives null and later passes it to the cropper.
        fragment.setImageToCrop(getIntent().getStringExtra(BUNDLE_KEY_IMAGE_FILE));
    }

    @Override
    public String getAnalyticsName() {
        return "avatar-cropper";
    }
}
