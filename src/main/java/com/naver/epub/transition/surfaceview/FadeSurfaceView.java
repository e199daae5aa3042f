/*
 * Cross-fades the two page bitmaps, with the blend set by the x of the point
 * LinearTransitionSurfaceView passes in.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.naver.epub.render.elements.CustomPoint;

public class FadeSurfaceView extends LinearTransitionSurfaceView {

    public FadeSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected final void drawContent(Canvas canvas, CustomPoint touch, int viewWidth, int viewHeight,
                                     Bitmap targetBitmap, Bitmap secondTarget) {

        // x is truncated before dividing. With x = 300 and width 1200, the first bitmap gets alpha
        // 63 and the second, drawn over it, gets 192.
        int foregroundAlpha = (int) (((int) touch.getX() / (float) viewWidth) * 255);

        Paint paint = new Paint();
        paint.setAlpha(foregroundAlpha);
        canvas.drawBitmap(targetBitmap, 0, 0, paint);

        paint.setAlpha(255 - foregroundAlpha);
        canvas.drawBitmap(secondTarget, 0, 0, paint);

    }
}
