/*
 * A RecyclerView decoration that draws the theme's list divider after selected rows and reserves
 * the matching space for it. getItemOffsets and the draw methods share isDecorated, so space is
 * reserved for exactly the rows that get a divider. A divider appears between two consecutive lead
 * rows and after the last row, but not before or after headers.
 */
package no.midatix.ateacommunity.leads.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import no.midatix.ateacommunity.R;

public class LeadListDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    /**
     * This resolves to the current theme's listDivider drawable, which sets both the divider's
     * look and its thickness.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private int mOrientation;

    public LeadListDecoration(Context context, int orientation) {
        // The TypedArray is recycled right after the drawable is read, so it is not used again.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }


    public void setOrientation(int orientation) {
        // Only the two constants are accepted. Any other value throws, and the constructor fails
        // too.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Each vertical divider spans the list's inner width and sits just below the child's
        // bottom margin. Its height is the drawable's intrinsic height, which matches the gap
        // reserved in getItemOffsets.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isDecorated(child, parent)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isDecorated(child, parent)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // In horizontal mode the divider sits right of the child's right margin and fills
                // the list's inner height.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * The last item is always decorated; otherwise only a lead item followed by another lead item is.
     */
    public boolean isDecorated(View child, RecyclerView parent) {
        int childAdapterPos = parent.getChildAdapterPosition(child);

        // The row with the highest adapter position has no successor to check, so it is always
        // decorated.
        if (childAdapterPos + 1 >= parent.getAdapter().getItemCount()) {
            return true;
        }
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        // For example, in [A, anna, Alex, B] only anna gets a divider: the header A is not an
        // ItemViewHolder, and Alex is followed by a header.
        return R.layout.item_view_leads_content == parent.getAdapter().getItemViewType(childAdapterPos + 1)
                && holder instanceof ItemViewHolder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isDecorated(view, parent)) {
            if (mOrientation == VERTICAL_LIST) {
                // The reserved gap equals the divider's intrinsic size, so the divider drawn in
                // onDraw fills it and does not overlap the next row.
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
