/*
 * Handles touches on a zoomed view: every event goes to the pinch detector, single-finger drags
 * pan the view through a ZoomBoundary clamp, and a TouchChecker routes taps, a single tap to the
 * comic listener and a double tap to the finish callback. The last touch position is kept between
 * events to turn moves into scroll deltas.
 */
package com.naver.comicviewer.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.view.TouchChecker;
import com.naver.epub.api.util.EPubLogger;

public class ZoomTouchListener implements View.OnTouchListener {
    interface ZoomFinishListener {
        void onZoomFinished();
    }

    /**
     * Takes a pan delta with the current scroll and the display and view extents, and returns the
     * delta actually scrolled by.
     */
    interface ZoomBoundary {
        float boundaryX(float dx, int scrollX, int displayWidth, int viewWidth);
        float boundaryY(float dy, int scrollY, int displayHeight, int viewHeight);
    }

    private ScaleGestureDetector scaleDetector;
    private DisplaySize displaySize;
    private ZoomBoundary boundary;
    private TouchChecker touchChecker;
    /**
     * Previous touch point; -1 in both means none, so the next event only records a position
     * instead of making the view jump.
     */
    float lastX, lastY;

    public ZoomTouchListener(Context context, DisplaySize displaySize, ZoomBoundary boundary, ScaleGestureDetector scaleDetector, final ComicTouchListener listener, final ZoomFinishListener finishListener) {
        this.scaleDetector = scaleDetector;
        this.displaySize = displaySize;
        this.boundary = boundary;
        this.lastX = -1;
        this.lastY = -1;
        touchChecker = new TouchChecker(context, new TouchChecker.TouchValidator() {
            @Override
            public boolean isValidTouch(MotionEvent event) {
                // Every event counts as a valid touch for tap detection.
                return true;
            }
        }, new TouchChecker.OnSingleTapAction() {
            @Override
            public void action(int px, int py) {
                listener.onTouchAt(px, py);
            }
        }, new TouchChecker.OnDoubleTapAction() {
            @Override
            public void action(int px, int py) {
                finishListener.onZoomFinished();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        // With two or more fingers, the event is left to the pinch: no pan, no tap check, and the
        // last position is cleared.
        if (event.getPointerCount() >= 2) {
            lastX = -1;
            lastY = -1;
            return true;
        }

        touchChecker.onTouch(view, event);

        // Skips panning only when both coordinates hold the -1 reset.
        if(!(lastX < 0) || !(lastY < 0)) {
            if(event.getAction() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
                // 스케일에 맞게 스크롤, 양 끝은 고정
                float dx = (lastX - event.getX());
                float dy = (lastY - event.getY());

                // Once scrolled past the left or top edge, further movement in that direction is
                // dropped.
                if(view.getScrollX() < 0 && dx < 0)
                    dx = 0;

                if(view.getScrollY() < 0 && dy < 0)
                    dy = 0;

                // 경계 영역 제한 확인
                dx = boundary.boundaryX(dx, view.getScrollX(), displaySize.width(), view.getWidth());
                dy = boundary.boundaryY(dy, view.getScrollY(), displaySize.height(), view.getHeight());

                view.scrollBy((int)dx, (int)dy);

                EPubLogger.debug("ZOOM", "size move: " + dx + " " + dy + " view: " + view.getScrollX() + " " + view.getScrollY() + " view: " + view);
            }
        }

        lastX = event.getX();
        lastY = event.getY();

        // Returning false lets the view's own touch handling see the event too.
        return false;
    }
}
