/*
 * Wraps android.view.ScaleGestureDetector so callers use this class's own listener type. Each
 * platform callback is forwarded with this wrapper passed instead of the platform detector, while
 * touch events, the in-progress flag, the focus point and the scale factor go straight to the
 * platform detector.
 */
package com.naver.epub.touch.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Pinch detection for the viewer, on top of the platform detector, with listeners that receive
 * this detector.
 */
public class ScaleGestureDetector {

    /**
     * onScaleBegin's result tells the platform detector whether to go on with the gesture;
     * onScale's result tells it whether the event was consumed, so the next factor is measured
     * from that event.
     */
    public interface OnScaleGestureListener {
        boolean onScale(ScaleGestureDetector detector);

        boolean onScaleBegin(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector);
    }

    /**
     * Defaults: accept every gesture start, report each scale event as not consumed so the factor
     * keeps growing from the last consumed event, and ignore the end.
     */
    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private final android.view.ScaleGestureDetector detector;

    public ScaleGestureDetector(Context context, final OnScaleGestureListener listener) {
        detector = new android.view.ScaleGestureDetector(context, new android.view.ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(android.view.ScaleGestureDetector d) {
                return listener.onScale(ScaleGestureDetector.this);
            }

            @Override
            public boolean onScaleBegin(android.view.ScaleGestureDetector d) {
                return listener.onScaleBegin(ScaleGestureDetector.this);
            }

            @Override
            public void onScaleEnd(android.view.ScaleGestureDetector d) {
                listener.onScaleEnd(ScaleGestureDetector.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public boolean isInProgress() {
        return detector.isInProgress();
    }

    public float getFocusX() {
        return detector.getFocusX();
    }

    public float getFocusY() {
        return detector.getFocusY();
    }

    /**
     * Ratio of the current finger span to the span at the last consumed event; for example, 200 to
     * 220 pixels gives 1.1, and 1 means no change.
     */
    public float getScaleFactor() {
        return detector.getScaleFactor();
    }
}
