/*
 * Lead card for adding a lead. It shows a circular photo with a placeholder while loading, the
 * name, the position and the company, plus an add button and a cancel link wired to the two
 * listener callbacks. inflateLayout looks the views up by id during the LeadView constructor, and
 * bindView fills them from a Lead.
 */
package no.midatix.ateacommunity.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import no.midatix.androidutil.util.CircleTransformation;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.data.lead.Lead;

public class NewLeadView extends LeadView {
    /**
     * Like the other view fields, these have no initializer. inflateLayout sets them during the
     * superclass constructor, and an initializer would reset them afterwards.
     */
    private Button addBtn;
    private TextView cancelBtn;
    private TextView leadCompany;

    public NewLeadView(Context context) {
        this(context, null, -1);
    }

    public NewLeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewLeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(Lead lead) {
        // Skipped only for an exactly empty URL. Otherwise the placeholder avatar shows until
        // Picasso delivers the circle-cropped image.
        if (!"".equals(lead.getImageUrl())) {
            Picasso.with(getContext())
                    .load(lead.getImageUrl())
                    .transform(new CircleTransformation())
                    .placeholder(R.drawable.avatar_placeholder)
                    .into(leadFaceView);
        }
        leadName.setText(lead.getName());
        // The title row is removed from the layout when there is no position. VISIBLE is set back
        // explicitly so that rebinding the same view with a lead that has a position shows it
        // again.
        if(StringUtil.isEmpty(lead.getPosition())) {
            leadTitle.setVisibility(GONE);
        } else {
            leadTitle.setVisibility(VISIBLE);
            leadTitle.setText(lead.getPosition());
        }

        // The company text is set as given, with no empty check, so the row stays in the layout
        // even when the company is blank.
        leadCompany.setText(lead.getCompany());
    }

    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_leads_add, this, true);
        leadFaceView = (ImageView) findViewById(R.id.lead_face);
        addBtn = (Button) findViewById(R.id.add_btn);
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        leadName = (TextView) findViewById(R.id.lead_name);
        leadTitle = (TextView) findViewById(R.id.lead_title);
        leadCompany = (TextView) findViewById(R.id.lead_company);

        // Reads the listener at click time, so a listener set after construction still receives
        // add clicks.
        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLeadViewListener != null) {
                    onClickLeadViewListener.onAddBtnClick();
                }
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLeadViewListener != null) {
                    onClickLeadViewListener.onCancelBtnClick();
                }
            }
        });
    }
}
