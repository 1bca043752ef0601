/*
 * Lead card for a lead that already exists. It shows the lead's photo cropped to a circle, the
 * name, and a fixed lead_exists message in place of the title. Its single OK button reports only
 * through onCancelBtnClick, so this view never triggers the add callback.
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
import no.midatix.ateacommunity.data.lead.Lead;

public class ExistingLeadView extends LeadView {
    /**
     * Assigned in inflateLayout, which runs inside the LeadView constructor. Giving this field an
     * initializer would overwrite the button with that value after the superclass constructor
     * returns.
     */
    protected Button okBtn;

    public ExistingLeadView(Context context) {
        this(context, null, -1);
    }

    public ExistingLeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExistingLeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(Lead lead) {
        // The image request is skipped only for an exactly empty URL. Because no placeholder is
        // set, the face view then keeps whatever image it already had.
        if (!"".equals(lead.getImageUrl())) {
            Picasso.with(getContext())
                .load(lead.getImageUrl())
                .transform(new CircleTransformation())
                .into(leadFaceView);
        }
        leadName.setText(lead.getName());
        // The title always shows the lead_exists string, whatever position the lead has.
        leadTitle.setText(R.string.lead_exists);
    }

    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_leads_exist, this, true);
        leadFaceView = (ImageView) findViewById(R.id.lead_face);
        okBtn = (Button) findViewById(R.id.ok_btn);
        leadName = (TextView) findViewById(R.id.lead_name);
        leadTitle = (TextView) findViewById(R.id.lead_title);

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLeadViewListener != null) {
                    onClickLeadViewListener.onCancelBtnClick();
                }
            }
        });
    }
}
