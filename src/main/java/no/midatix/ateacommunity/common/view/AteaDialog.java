/*
 * Dialog that shows a layout resource chosen by the caller and gives its window a rounded white
 * background drawable.
 */
package no.midatix.ateacommunity.common.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import no.midatix.ateacommunity.R;

public class AteaDialog extends Dialog {

    public AteaDialog(@NonNull Context context, @LayoutRes int layout) {
        super(context);

        // The content is set in the constructor, so callers can find its views as soon as the
        // dialog is constructed.
        setContentView(layout);

        // set rounded white background
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rounded_white_bg));
    }

}
