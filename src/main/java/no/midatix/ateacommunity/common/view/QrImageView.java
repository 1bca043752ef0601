/*
 * Image view that draws a string as a square QR code bitmap whose size comes from the screen
 * width.
 */
package no.midatix.ateacommunity.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QrImageView extends AppCompatImageView {

    public QrImageView(Context context) {
        super(context);
    }

    public QrImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QrImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQrCode(String data) {
        Log.e(QrImageView.class.getSimpleName(), "qrcode = " + data);
        // The side is 55% of the screen width in pixels, truncated. For example, a 1080-pixel-wide
        // screen gives (int) 594.0 = 594 pixels for both width and height.
        int size = (int) (getScreenWidth() * 0.55f);
        try {
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, size, size);
            setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
