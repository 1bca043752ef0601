/*
 * Draws a dark mask over a camera preview with one circular window, edged by a light ring and
 * sized from the preview's framing rectangle. setCameraPreview links the overlay to a
 * CameraPreview and registers a listener. Each time the preview is resized, the listener copies
 * the new framing rectangles and schedules a redraw. onDraw refreshes them again before painting,
 * and draws nothing until a framing rectangle is known.
 */
package no.midatix.ateacommunity.scanner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;

public class BarcodeOverlay extends View {
    protected CameraPreview cameraPreview;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds the last non-null framing rectangle from the preview. It is null until the preview
     * reports one, and onDraw draws nothing while it is null.
     */
    protected Rect framingRect;
    protected Rect previewFramingRect;
    protected final int maskColor = ContextCompat.getColor(getContext(), R.color.scanner_mask);
    protected final int maskCircle = ContextCompat.getColor(getContext(), android.R.color.white);
    /**
     * Width in pixels of the light ring between the dark mask and the clear hole; it is added to
     * the hole radius.
     */
    protected final int maskBorderSize =
        (int) getResources().getDimension(R.dimen.scanner_border_size);

    protected List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
    protected List<ResultPoint> lastPossibleResultPoints = null;

    public BarcodeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before the overlay can draw anything, because refreshSizes returns early
     * while cameraPreview is null.
     */
    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
        cameraPreview.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
                refreshSizes();
                invalidate();
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }

            @Override
            public void cameraError(Exception error) {
            }

            @Override
            public void cameraClosed() {
            }
        });
    }

    protected void refreshSizes() {
        if (cameraPreview == null) {
            return;
        }

        Rect framingRect = cameraPreview.getFramingRect();
        Rect previewFramingRect = cameraPreview.getPreviewFramingRect();
        // Both rectangles are replaced together, and only when both exist, so a null from the
        // preview keeps the previous pair instead of clearing it.
        if (framingRect != null && previewFramingRect != null) {
            this.framingRect = framingRect;
            this.previewFramingRect = previewFramingRect;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Reading the sizes on every draw means a draw still finds the rectangles even when no
        // previewSized callback has arrived since the listener was added.
        refreshSizes();

        if (framingRect == null) {
            return;
        }

        Rect frame = framingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask is built on an offscreen bitmap so the CLEAR step below erases only the mask
        // layers and not what is already on the view's canvas; the finished bitmap is then copied
        // on top.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);

        paint.setColor(maskColor);

        c.drawRect(0, 0, width, height, paint);

        paint.setColor(maskCircle);

        // The circle is centred on the view, not on the framing rectangle, and only the
        // rectangle's width sets its size. For example, a 600 px wide frame with an 8 px border
        // gives a ring from radius 300 to 308.
        c.drawCircle(width / 2, height / 2, frame.width() / 2 + maskBorderSize, paint);

        // Clear a transparent hole inside the border ring so the camera preview shows through
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        c.drawCircle(width / 2, height / 2, frame.width() / 2, paint);
        paint.setXfermode(null);
        paint.setColor(maskCircle);

        canvas.drawBitmap(bitmap, 0, 0, new Paint());
    }
}
