/*
 * Renders a profile header (avatar, name, position line, optional company name and camera button)
 * inside a ConstraintLayout whose child layout is chosen by the headerLayout XML attribute. Every
 * constructor funnels into initView, which inflates that layout and binds the child views. Callers
 * then call one of the bind overloads with a Profile to fill those views.
 */
package no.midatix.ateacommunity.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import no.midatix.androidutil.util.CircleTransformation;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.data.Profile;

public class ProfileHeaderView extends ConstraintLayout {
    @BindView(R.id.profile_avatar)
    ImageView avatar;

    @BindView(R.id.profile_name)
    TextView name;

    @BindView(R.id.profile_job_position)
    TextView jobPosition;

    @BindView(R.id.profile_company_name)
    @Nullable
    TextView companyName;

    @BindView(R.id.camera_icon)
    @Nullable
    protected ImageView changePhoto;

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        int layoutId = 0;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ProfileHeaderView, 0, 0);
        try {
            layoutId = a.getResourceId(R.styleable.ProfileHeaderView_headerLayout, 0);
        } finally {
            a.recycle();
        }

        // Binding must follow inflation, because ButterKnife looks the annotated views up among
        // the children just added here.
        LayoutInflater.from(context).inflate(layoutId, this);

        ButterKnife.bind(this);
    }

    public ProfileHeaderView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The shorter overloads fill in defaults: no camera callback, and the position line is not
     * suppressed.
     */
    public void bind(Profile profile) {
        bind(profile, null);
    }

    public void bind(Profile profile, OnCameraClicked cb) {
        bind(profile, cb, false);
    }

    public void bind(Profile profile, final OnCameraClicked cb, boolean ignorePosition) {
        // An empty or null URL loads the placeholder directly with no circle crop. A real URL is
        // circle-cropped, with the placeholder shown until it arrives.
        if ("".equals(profile.getImageUrl()) || profile.getImageUrl() == null) {
            Picasso.with(getContext()).load(R.drawable.avatar_placeholder).into(avatar);
        } else {
            Picasso.with(getContext()).load(profile.getImageUrl())
                    .transform(new CircleTransformation())
                    .placeholder(R.drawable.avatar_placeholder).into(avatar);
        }
        name.setText(profile.getName());
        // The position line appears only if a position exists and the caller did not ask to ignore
        // it. A null company is passed as "", so position "Developer" with no company formats the
        // template with ("Developer", "").
        if (!StringUtil.isEmpty(profile.getPosition()) && !ignorePosition) {
            jobPosition.setVisibility(VISIBLE);
            jobPosition.setText(getContext().getString(R.string.position_company_template,
                    profile.getPosition() == null ? "" : profile.getPosition(),
                    profile.getCompany() == null ? "" : profile.getCompany()));
        } else {
            jobPosition.setVisibility(GONE);
        }
        // The company field is set only when the inflated layout contains that view.
        if (companyName != null) {
            companyName.setText(profile.getCompany());
        }
        // Without a callback, the camera icon's visibility and listener are left as the layout
        // defines them.
        if (cb != null) {
            changePhoto.setVisibility(VISIBLE);
            changePhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb.onClick();
                }
            });
        }
    }

    /**
     * Callback invoked when the camera icon is tapped, so the host can start a photo change.
     */
    public interface OnCameraClicked {
        void onClick();
    }
}
