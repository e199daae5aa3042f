/*
 * Shows only the foreground bitmap at the origin and ignores the moving point, until the base
 * class draws its current bitmap at the end.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.naver.epub.render.elements.CustomPoint;

public class NoneSurfaceView extends LinearTransitionSurfaceView implements Transition {

    public NoneSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void drawContent(Canvas canvas, CustomPoint touch, int viewWidth, int viewHeight,
                               Bitmap targetBitmap, Bitmap secondTarget) {
        Paint paint = new Paint();
        canvas.drawBitmap(targetBitmap, 0, 0, paint);
    }

}
