/*
 * Draws one filled circle in the current fill color. The color starts as the enabled constant and
 * can be replaced with setFillColor.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import old.com.nhn.android.nbooks.utils.DisplayUtil;

public class CircleView extends View {

    public static final int CircleViewFactor = DisplayUtil.dpToPxFloat(2.5f);

    public static final int FILL_COLOR_ENABLE = Color.parseColor("#31ce70");
    public static final int FILL_COLOR_DISABLE = Color.parseColor("#396d54");

    private int fillColor = FILL_COLOR_ENABLE;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(fillColor);
        // The center and radius are fixed in dp and do not depend on the view's size. The circle
        // spans 4 to 18 dp on each axis, so a view smaller than 18 dp crops it.
        canvas.drawCircle(DisplayUtil.dpToPx(11), DisplayUtil.dpToPx(11), DisplayUtil.dpToPx(7), paint);
    }

    /**
     * Only stores the color, with no invalidate() here, so the new color appears the next time the
     * view is drawn.
     */
    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
