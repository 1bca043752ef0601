// Stand-in for the maker's no.midatix.imagecrop (not served): shows a picture under a square frame,
// lets the person drag the picture to frame it, and returns the framed square.
package no.midatix.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ImageCropper extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap picture;
    /** Where the frame's centre lies on the picture, in picture pixels. */
    private float centreX;
    private float centreY;
    private float lastX;
    private float lastY;

    public ImageCropper(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setPicture(String filePath) {
        picture = BitmapFactory.decodeFile(filePath);
        centreX = picture.getWidth() / 2f;
        centreY = picture.getHeight() / 2f;
        invalidate();
    }

    /** The side of the framed square, in picture pixels. */
    private float side() {
        return Math.min(picture.getWidth(), picture.getHeight());
    }

    /** Picture pixels per view pixel: the frame fills 80% of the view's shorter side. */
    private float scale() {
        int viewSide = Math.min(getWidth(), getHeight());
        return viewSide == 0 ? 1 : side() / (viewSide * 0.8f);
    }

    private void clampCentre() {
        float half = side() / 2;
        centreX = Math.max(half, Math.min(picture.getWidth() - half, centreX));
        centreY = Math.max(half, Math.min(picture.getHeight() - half, centreY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            centreX -= (event.getX() - lastX) * scale();
            centreY -= (event.getY() - lastY) * scale();
            clampCentre();
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture == null) {
            return;
        }
        float scale = scale();
        float left = getWidth() / 2f - centreX / scale;
        float top = getHeight() / 2f - centreY / scale;
        canvas.drawBitmap(picture, null,
                new RectF(left, top, left + picture.getWidth() / scale, top + picture.getHeight() / scale), null);
        float half = side() / scale / 2;
        canvas.drawRect(getWidth() / 2f - half, getHeight() / 2f - half,
                getWidth() / 2f + half, getHeight() / 2f + half, framePaint);
    }

    public Bitmap getCroppedPicture() {
        int side = (int) side();
        return Bitmap.createBitmap(picture, Math.round(centreX - side / 2f), Math.round(centreY - side / 2f), side, side);
    }
}
