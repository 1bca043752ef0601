/*
 * A RecyclerView holder for the ticket row at the top of the lead list: it shows the ticket
 * owner's name and draws the ticket barcode as a QR image into its ImageView.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.util.StringUtil;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.ticket.Ticket;
import no.midatix.ateacommunity.event.QrCodeGenerator;

public class HeaderViewHolder extends LeadViewHolder<Ticket> {

    @BindView(R.id.my_name) TextView myName;
    @BindView(R.id.my_qr_image) ImageView imageView;

    /** Draws the QR code; one per holder, as each Picasso keeps its own threads. */
    private Picasso picasso;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void _bind(final Ticket ticket) {
        if (ticket.getUser() != null) {
            myName.setText(ticket.getUser().getName());
        }

        // A non-empty barcode and an empty image are both required, so rebinding a holder that
        // already shows an image does not regenerate it. The generator gets the view's measured
        // size at the moment it is first created.
        if (!StringUtil.isEmpty(ticket.getBarcode()) && imageView.getDrawable() == null) {
            if (picasso == null) {
                Picasso.Builder builder = new Picasso.Builder(imageView.getContext());
                builder.downloader(new QrCodeGenerator(imageView.getMeasuredWidth(), imageView.getMeasuredHeight()));
                picasso = builder.build();
            }

            // Giving the barcode an http scheme makes Picasso treat it as a network request, which
            // it passes to the QrCodeGenerator downloader set above.
            picasso.load("http://" + ticket.getBarcode())
                    .into(imageView);
        }

    }

    interface onClickListener {
        void onClick(UserProfile userProfile);
    }

}
