/*
 * Slides the two page bitmaps side by side, with their shared border following the x of the point
 * LinearTransitionSurfaceView passes in.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.naver.epub.render.elements.CustomPoint;

public class HorizenSlideSurfaceView extends LinearTransitionSurfaceView {

    public HorizenSlideSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected final void drawContent(Canvas canvas, CustomPoint touch, int viewWidth, int viewHeight,
                                     Bitmap targetBitmap, Bitmap secondTarget) {

        // With width 1000 and x 400, the first bitmap spans -600 to 400 and the second spans 400
        // to 1400.
        int foregroundX = (int) touch.getX();

        Paint paint = new Paint();
        canvas.drawBitmap(targetBitmap, foregroundX - viewWidth, 0, paint);
        canvas.drawBitmap(secondTarget, foregroundX, 0, paint);
    }
}
