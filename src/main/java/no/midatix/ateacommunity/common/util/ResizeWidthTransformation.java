/*
 * Picasso transformation that scales a bitmap to a fixed width while keeping its aspect ratio.
 */
package no.midatix.ateacommunity.common.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/*
* picasso transformation for resize.
*/
public class ResizeWidthTransformation implements Transformation {

    private int targetWidth;

    public ResizeWidthTransformation(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // For a target of 300 and a 600x400 source, scale is 0.5 and height is 200.
        float scale = (float) targetWidth / source.getWidth();
        int height = (int)(source.getHeight() * scale);
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, height, true);

        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Putting the width in the key lets Picasso cache each target width separately.
        return "ResizeWidthTransformation" + targetWidth;
    }
}
