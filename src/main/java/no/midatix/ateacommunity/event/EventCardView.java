/*
 * Shows an event card with the holder's name, the start date, the venue and a Code 128 barcode.
 * bindEvent fills in the text. bindBarcode draws the barcode through a Picasso instance whose
 * downloader is a Code128Generator; that instance is created on first use and shut down on detach.
 */
package no.midatix.ateacommunity.event;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.event.Event;

public class EventCardView extends ConstraintLayout {

    @BindView(R.id.atea_logo)
    ImageView ateaLogo;
    @BindView(R.id.event_location)
    TextView eventLocation;
    @BindView(R.id.event_date)
    TextView eventDate;
    @BindView(R.id.card_holder_name)
    TextView cardHolderName;
    @BindView(R.id.barcode_image)
    ImageView barcodeImage;

    /** Draws the barcode; one per card while it is shown, as each Picasso keeps its own threads. */
    private Picasso barcodePicasso;

    public EventCardView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public EventCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public EventCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.event_card_view_body, this);
        // Binding must follow inflation, because the bound views exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);
    }

    public void bindEvent(Event event, String name) {
        cardHolderName.setText(name);
        eventDate.setText(event.getStartDate());
        eventLocation.setText(event.realmGet$venueName());
    }

    public void bindBarcode(String barcode, View.OnClickListener onClickListener) {
        barcodeImage.setOnClickListener(onClickListener);
        // The generator's size is fixed from barcodeImage's width and height at the first call,
        // and these are zero if the view has not been laid out yet.
        if (barcodePicasso == null) {
            barcodePicasso = new Picasso.Builder(getContext())
                    .downloader(new Code128Generator(barcodeImage.getWidth(), barcodeImage.getHeight())).build();
        }
        barcodePicasso.load("http://" + barcode).into(barcodeImage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (barcodePicasso != null) {
            // Nulling the field lets the next bindBarcode create a new Picasso instead of reusing
            // one that has been shut down.
            barcodePicasso.shutdown();
            barcodePicasso = null;
        }
    }
}
