/*
 * Shows one image in a ScalableImageView, loaded with Picasso from the URL passed as the
 * PARAM_IMAGE_URL intent extra.
 */
package no.midatix.ateacommunity.venue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import no.midatix.androidutil.view.scalableimageview.ScalableImageView;
import no.midatix.ateacommunity.R;

public class MapImageActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers set to the URL of the image to display.
     */
    public static final String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";

    @BindView(R.id.image_view)
    ScalableImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_image);
        // Binding comes after setContentView so image_view exists, and before Picasso needs
        // imageView to be non-null.
        ButterKnife.bind(this);
        Picasso.with(this).load(getIntent().getStringExtra(PARAM_IMAGE_URL)).into(imageView);
    }
}
