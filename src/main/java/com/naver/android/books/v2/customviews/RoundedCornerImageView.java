/*
 * ImageView that clips all of its drawing to a rectangle with 8-pixel corner radii, sized to the
 * current view, before normal image drawing.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 이미지의 네 귀퉁이를 라운드 처리 하는 뷰.
 */
public class RoundedCornerImageView extends ImageView {

    private Path clipPath = new Path();

    private RectF rect;

    public RoundedCornerImageView(Context context) {
        super(context);
        // Ensures that onDraw runs, so the clip is always applied.
        setWillNotDraw(false);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt only when the view size changes. The path is refilled on every
        // draw.
        if (rect == null || rect.width() != getWidth() || rect.height() != getHeight()) {
            rect = new RectF(0, 0, getWidth(), getHeight());
        }

        try {
            clipPath.reset();
            // The radius is in raw pixels, not dp, so the corners look smaller on denser screens.
            clipPath.addRoundRect(rect, 8.0f, 8.0f, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } catch (UnsupportedOperationException e) {
            // Clipping is not supported on this canvas; draw unclipped
        }

        super.onDraw(canvas);
    }

}
