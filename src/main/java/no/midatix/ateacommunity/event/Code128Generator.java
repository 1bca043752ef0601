/*
 * Acts as a Picasso Downloader that draws a Code 128 barcode locally instead of fetching anything.
 * Width, height and the margin around the bars are fixed at construction.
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

public class Code128Generator implements Downloader {
    private final int width;
    private final int height;
    private final int margin;

    public Code128Generator(int width, int height) {
        this.width = width;
        this.height = height;
        // The two-argument form leaves no margin around the bars.
        this.margin = 0;
    }

    public Code128Generator(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // The barcode content is carried in the host part of the URI
        String data = uri.getHost();
        Bitmap bitmap = null;

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Map<EncodeHintType, Integer> hint = new EnumMap<>(EncodeHintType.class);
            // MARGIN sets the blank space ZXing leaves around the barcode.
            hint.put(EncodeHintType.MARGIN, margin);
            bitmap = barcodeEncoder.encodeBitmap(data, BarcodeFormat.CODE_128, width, height, hint);

        } catch (WriterException e) {
            // Encoding errors reach Picasso as an IOException, the only checked exception load
            // declares.
            throw new IOException(e);
        }

        return new Response(bitmap, true);
    }

    /**
     * No threads or files are held, so there is nothing to release.
     */
    @Override
    public void shutdown() {

    }
}
