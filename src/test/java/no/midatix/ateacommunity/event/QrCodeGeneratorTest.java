package no.midatix.ateacommunity.event;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void drawsTheChosenMargin() throws Exception {
        Uri code = Uri.parse("http://abc");
        // 84 pixels hold the 21 modules of this code four times over, so with no margin the corner is dark.
        Bitmap tight = new QrCodeGenerator(84, 84, 0).load(code, 0).getBitmap();
        // A four-module margin shifts the code inward, so the corner pixel falls in the white
        // border rather than on a dark module.
        Bitmap wide = new QrCodeGenerator(84, 84, 4).load(code, 0).getBitmap();
        assertEquals(Color.BLACK, tight.getPixel(0, 0));
        assertEquals(Color.WHITE, wide.getPixel(0, 0));
    }
}
