package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.naver.epub.render.elements.CustomPoint;

/**
 * Slide along the vertical axis: the motion's x position, scaled to the view height, is the seam
 * between the two pages, the foreground above it and the other page below.
 */
public class VerticalSlideSurfaceView extends LinearTransitionSurfaceView {

    public VerticalSlideSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected final void drawContent(Canvas canvas, CustomPoint touch, int viewWidth, int viewHeight,
                                     Bitmap targetBitmap, Bitmap secondTarget) {

        int foregroundY = (int) (touch.getX() / viewWidth * viewHeight);

        Paint paint = new Paint();
        canvas.drawBitmap(targetBitmap, 0, foregroundY - viewHeight, paint);
        canvas.drawBitmap(secondTarget, 0, foregroundY, paint);
    }
}
