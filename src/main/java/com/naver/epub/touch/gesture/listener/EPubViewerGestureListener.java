/*
 * Turns callbacks from the platform gesture detector into raw gestures for the composer. Each raw
 * gesture is stamped with the uptime clock and carries the event point cast to whole pixels. The
 * platform detector has no plain touch-up callback, so the touch listener calls dispatchTouchUp
 * itself on ACTION_UP. Fling and show-press pass straight to the superclass and send nothing to
 * the composer.
 */
package com.naver.epub.touch.gesture.listener;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.naver.epub.touch.gesture.GestureComposer;
import com.naver.epub.touch.gesture.data.PointGestureData;
import com.naver.epub.touch.gesture.data.ScrollGestureData;
import com.naver.epub.touch.gesture.raw.RawGesture;

public final class EPubViewerGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final GestureComposer composer;

    protected EPubViewerGestureListener(GestureComposer composer) {
        this.composer = composer;
    }

    public void dispatchTouchUp(MotionEvent e) {
        composer.compose(RawGesture.touchUp, new PointGestureData(SystemClock.uptimeMillis(), (int) e.getX(), (int) e.getY()));
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        composer.compose(RawGesture.doubleTouch, new PointGestureData(SystemClock.uptimeMillis(), (int) e.getX(), (int) e.getY()));
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        composer.compose(RawGesture.touchDown, new PointGestureData(SystemClock.uptimeMillis(), (int) e.getX(), (int) e.getY()));
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        return super.onFling(downEvent, moveEvent, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The data is null, and the long-press state never reads it.
        composer.compose(RawGesture.longPress, null);
        super.onLongPress(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // The point comes from the current move event, not the down event. The distances are the
        // detector's movement since its previous scroll callback, truncated toward zero.
        composer.compose(RawGesture.scroll, new ScrollGestureData(SystemClock.uptimeMillis(), (int) moveEvent.getX(), (int) moveEvent.getY(), (int) distanceX, (int) distanceY));
        return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        composer.compose(RawGesture.singleConfirm, new PointGestureData(SystemClock.uptimeMillis(), (int) e.getX(), (int) e.getY()));
        return super.onSingleTapConfirmed(e);
    }

    /**
     * This composes singleUp and then, through onSingleTapConfirmed, singleConfirm straight away.
     * With nothing in between, the single-up state turns the pair into a CLICK.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        composer.compose(RawGesture.singleUp, new PointGestureData(SystemClock.uptimeMillis(), (int) e.getX(), (int) e.getY()));
        return onSingleTapConfirmed(e);
    }
}
