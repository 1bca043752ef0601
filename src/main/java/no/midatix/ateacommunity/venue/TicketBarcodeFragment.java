/*
 * Draws a ticket's barcode string as a QR image. It supplies its layout and analytics name through
 * the BaseFragment hooks.
 */
package no.midatix.ateacommunity.venue;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;
import no.midatix.ateacommunity.common.view.QrImageView;

public class TicketBarcodeFragment extends BaseFragment {

    @BindView(R.id.ticket_code)
    QrImageView imageView;

    @Override
    protected String getAnalyticsName() {
        return "my-ticket";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ticket_barcode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The barcode is read here, not in onCreate, because the host activity adds it to the
        // arguments during its own onCreate. That happens after this fragment has been created
        // from the layout.
        super.onActivityCreated(savedInstanceState);

        String barcode = getArguments().getString(TicketBarcodeActivity.PARAM_BAR_CODE);
        imageView.setQrCode(barcode);
    }
}
