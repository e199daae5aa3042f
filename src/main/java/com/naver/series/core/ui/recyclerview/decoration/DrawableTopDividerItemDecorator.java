/*
 * Draws a drawable as a horizontal divider at the top of every attached RecyclerView child,
 * spanning the list's width inside its horizontal padding. It uses the drawable's intrinsic height
 * and ignores the drawable's padding.
 */
package com.naver.series.core.ui.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DrawableTopDividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DrawableTopDividerItemDecorator(Drawable divider) {
        this.divider = divider;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Covers every attached child, the first one included, so the topmost visible item also
        // gets a divider.
        for (int i = 0; i <= childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider begins at the child's top plus its top margin, so it lies over the
            // child's first rows. For example, top 100, margin 4 and height 2 give 104 to 106.
            // Since onDraw paints before the children, an opaque child covers it.
            final int top = child.getTop() + params.topMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
