/*
 * Subclass of the journeyapps BarcodeView that adds only a public method to run the superclass
 * attribute parsing after construction.
 */
package no.midatix.ateacommunity.scanner.view;

import android.content.Context;
import android.util.AttributeSet;

public class BarcodeView extends com.journeyapps.barcodescanner.BarcodeView {
    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the attributes unchanged to the superclass initializeAttributes.
     */
    public void initializeAtts(AttributeSet attrs) {
        super.initializeAttributes(attrs);
    }
}
