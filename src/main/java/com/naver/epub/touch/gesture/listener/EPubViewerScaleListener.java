/*
 * Forwards the scale detector's begin, update and end callbacks as pinchBegin, pinch and pinchEnd.
 * Each one carries the current scale factor, the focus point truncated to whole pixels and an
 * uptime timestamp. The pinch states turn this sequence into PINCH updates, and into a
 * PINCH_CONFIRM once touch-up arrives.
 */
package com.naver.epub.touch.gesture.listener;

import android.os.SystemClock;

import com.naver.epub.touch.gesture.GestureComposer;
import com.naver.epub.touch.gesture.ScaleGestureDetector;
import com.naver.epub.touch.gesture.data.PinchGestureData;
import com.naver.epub.touch.gesture.raw.RawGesture;

public final class EPubViewerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final GestureComposer composer;
    /**
     * True from onScaleBegin until onScaleEnd.
     */
    private boolean scaling;

    protected EPubViewerScaleListener(GestureComposer composer) {
        this.composer = composer;
        this.scaling = false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) {
        float scale = d.getScaleFactor();
        int x = (int) d.getFocusX();
        int y = (int) d.getFocusY();

        // The end sample is composed first; the pinch states keep it and report it with
        // PINCH_CONFIRM at touch-up.
        composer.compose(RawGesture.pinchEnd, new PinchGestureData(SystemClock.uptimeMillis(), scale, x, y));

        scaling = false;
        super.onScaleEnd(d);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) {
        float scale = d.getScaleFactor();
        int x = (int) d.getFocusX();
        int y = (int) d.getFocusY();

        composer.compose(RawGesture.pinchBegin, new PinchGestureData(SystemClock.uptimeMillis(), scale, x, y));

        scaling = true;
        return super.onScaleBegin(d);
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        float scale = d.getScaleFactor();
        int x = (int) d.getFocusX();
        int y = (int) d.getFocusY();

        composer.compose(RawGesture.pinch, new PinchGestureData(SystemClock.uptimeMillis(), scale, x, y));
        return super.onScale(d);
    }
}
