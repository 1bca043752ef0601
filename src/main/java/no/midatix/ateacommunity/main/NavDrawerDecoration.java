/*
 * Reads the theme's list divider once at construction and, on each draw pass, paints it over a
 * RecyclerView after its children are drawn.
 */
package no.midatix.ateacommunity.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the list divider between the drawer's rows, inset from the left by the given amount.
 */
public class NavDrawerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final float inset;

    public NavDrawerDecoration(Context context, float inset) {
        // Resolves android:attr/listDivider from the context's theme and recycles the TypedArray
        // right away; a theme without it leaves divider null, and nothing is drawn.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.inset = inset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The float inset is truncated, so an inset of 12.7 px starts the divider at paddingLeft +
        // 12.
        int left = parent.getPaddingLeft() + (int) inset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops one before the last visible child, so three visible rows get two dividers
        // and the last row none.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
