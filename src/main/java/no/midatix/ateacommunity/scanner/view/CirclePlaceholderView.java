/*
 * Paints three filled circles sharing the view's centre: a white inner disc, then a middle ring
 * and an outer ring, each size pixels wider. The inner radius is half the canvas width minus
 * margin, so all the rings scale with width only. For example, width 400, margin 20 and size 10
 * give radii 180, 190 and 200.
 */
package no.midatix.ateacommunity.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import no.midatix.ateacommunity.R;

public class CirclePlaceholderView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int outerColor = ContextCompat.getColor(getContext(), R.color.mycode_outer);
    protected final int middleColor = ContextCompat.getColor(getContext(), R.color.mycode_middle);
    protected final int innerColor = ContextCompat.getColor(getContext(), android.R.color.white);
    protected final int margin =
        (int) getResources().getDimension(R.dimen.mycode_inner_margin);
    protected final int size =
        (int) getResources().getDimension(R.dimen.mycode_circle_size);

    public CirclePlaceholderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int inner = width / 2 - margin;

        // The largest circle is drawn first so each smaller one covers its middle, leaving only a
        // band of each outer colour visible.
        paint.setColor(outerColor);
        canvas.drawCircle(width / 2, height / 2, inner + size + size, paint);

        paint.setColor(middleColor);
        canvas.drawCircle(width / 2, height / 2, inner + size, paint);

        paint.setColor(innerColor);
        canvas.drawCircle(width / 2, height / 2, inner, paint);
    }
}
