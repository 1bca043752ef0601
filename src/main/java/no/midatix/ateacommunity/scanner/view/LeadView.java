/*
 * Abstract base for the lead cards. Its constructor calls inflateLayout, where each subclass
 * inflates its own layout and fills the shared face, name and title views. bindView later writes a
 * Lead into those views. Subclasses forward button clicks to the listener only when one is set.
 */
package no.midatix.ateacommunity.scanner.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import no.midatix.ateacommunity.data.lead.Lead;

public abstract class LeadView extends ConstraintLayout {
    protected OnClickLeadViewListener onClickLeadViewListener;

    protected ImageView leadFaceView;
    protected TextView leadName;
    protected TextView leadTitle;

    public LeadView(Context context) {
        this(context, null, -1);
    }

    public LeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Writes into the views set by inflateLayout, so it can be used only once construction is
     * complete.
     */
    public abstract void bindView(Lead lead);

    public void setOnClickLeadViewListener(OnClickLeadViewListener listener) {
        this.onClickLeadViewListener = listener;
    }

    protected abstract void inflateLayout(Context context);

    public interface OnClickLeadViewListener {
        void onAddBtnClick();

        void onCancelBtnClick();
    }
}
