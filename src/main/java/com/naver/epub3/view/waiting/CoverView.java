/*
 * Draws a captured foreground page bitmap over other views during a page transition. showCover
 * captures the bitmap and makes the view visible, and hideCover hides it. disableCover stops
 * drawing without changing visibility or touch handling. Every setVisibility call re-derives the
 * visible flag that onDraw checks.
 */
package com.naver.epub3.view.waiting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.naver.epub.transition.PageBitmapProviderGetter;

public class CoverView extends View implements PageTransitionWaitingDecorator {

    // ***************************** impl: PageTransitionWaitingDecorator *************************************

    private PageBitmapProviderGetter bitmapGetter;
    private Bitmap coverBitmap;
    private boolean passThrough;
    private boolean visible;

    public CoverView(Context context, PageBitmapProviderGetter pbpg, boolean passThroughTouch) {
        super(context);
        // The override below sets visible to false here, so the assignment that follows is what
        // leaves it true while the view starts invisible.
        setVisibility(View.INVISIBLE);

        bitmapGetter = pbpg;
        visible = true;
        passThrough = passThroughTouch;
    }

    @Override
    public void disableCover() {
        visible = false;
    }

    @Override
    public void hideCover() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCover() {
        // Assumes getBitmapProvider() returns non-null at this point.
        coverBitmap = bitmapGetter.getBitmapProvider().getForegroundBitmap();
        setVisibility(View.VISIBLE);
    }

    // ***************************** impl: View *************************************

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmapGetter.getBitmapProvider() != null && visible) {
            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                canvas.drawBitmap(coverBitmap, 0, 0, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The event is consumed, and kept from views underneath, only when touches are not passed
        // through and the cover is visible.
        return !passThrough && getVisibility() == View.VISIBLE;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        visible = (visibility == View.VISIBLE);
    }

}
