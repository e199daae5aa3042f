/*
 * Draws a drawable as a horizontal divider under each attached RecyclerView child except the last,
 * spanning the list's width inside its horizontal padding. The drawable's own padding is read once
 * in the constructor. It insets the divider on the left and right and moves its top and bottom
 * edges.
 */
package com.naver.series.core.ui.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DrawableBottomDividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerPaddingLeft;
    private int dividerPaddingRight;
    private int dividerPaddingTop;
    private int dividerPaddingBottom;

    /**
     * Copies the drawable's padding into the four fields once. A later change to that padding is
     * not seen by onDraw.
     */
    public DrawableBottomDividerItemDecorator(Drawable divider) {
        this.divider = divider;
        Rect padding = new Rect();
        this.divider.getPadding(padding);
        dividerPaddingLeft = padding.left;
        dividerPaddingRight = padding.right;
        dividerPaddingTop = padding.top;
        dividerPaddingBottom = padding.bottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The loop ends at childCount - 2, so the last attached child gets no divider. With zero
        // or one child the loop does not run.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, bottom 200, margin 8 and height 2 give a
            // span of 208 to 210 before padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // Top padding moves the top edge down, and bottom padding is added to the bottom edge.
            // Padding of 1 on top and 1 on bottom turns 208..210 into 209..211.
            divider.setBounds(
                    left + dividerPaddingLeft, top + dividerPaddingTop,
                    right - dividerPaddingRight, bottom + dividerPaddingBottom);
            divider.draw(c);
        }
    }
}
