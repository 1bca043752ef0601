/*
 * Renders QR codes locally as a Picasso Downloader instead of fetching anything over the network.
 * load encodes text taken from the URI and draws it with ZXing at the configured width and height.
 * The two-argument constructor sets the quiet-zone margin to 1.
 */
package no.midatix.ateacommunity.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class QrCodeGenerator implements Downloader {

    private final int width;
    private final int height;
    private final int margin;

    public QrCodeGenerator(int width, int height) {
        this.width = width;
        this.height = height;
        this.margin = 1;
    }

    public QrCodeGenerator(int width, int height, int margin) {
        this.width = width ;
        this.height = height;
        this.margin = margin;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {

        String input = uri.getHost();
        Bitmap bitmap = null;
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
            bitmap = barcodeEncoder.encodeBitmap(input, BarcodeFormat.QR_CODE, this.width, this.height, hints);
        } catch (WriterException e) {
            // load may only throw IOException, so an encoding failure is wrapped to surface as a
            // load failure.
            throw new IOException(e);
        }

        return new Response(bitmap, true);
    }

    @Override
    public void shutdown() {

    }
}
