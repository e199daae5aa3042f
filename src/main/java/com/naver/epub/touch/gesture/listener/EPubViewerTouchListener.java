/*
 * Routes touch events on the EPUB web view through a scale detector and the platform gesture
 * detector. Both detectors feed one shared composer, which turns raw gestures into composed events
 * for the given handler. Viewers in scroll mode bypass this pipeline and get the view's own touch
 * handling.
 */
package com.naver.epub.touch.gesture.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.render.EpubWebView;
import com.naver.epub.touch.gesture.GestureComposer;
import com.naver.epub.touch.gesture.GestureComposerImpl;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.ScaleGestureDetector;

public class EPubViewerTouchListener implements View.OnTouchListener {

    private final EPubViewerGestureListener gestureListener;
    private final EPubViewerScaleListener scaleListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final GestureComposer composer;

    public EPubViewerTouchListener(Context context, GestureEventHandler eventHandler) {
        composer = new GestureComposerImpl(eventHandler);

        gestureListener = new EPubViewerGestureListener(composer);
        scaleListener = new EPubViewerScaleListener(composer);

        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);

        // With long press switched off, this detector never calls onLongPress.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public GestureComposer getComposer() {
        return composer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener must be attached to an EpubWebView; on any other view this cast throws
        // ClassCastException.
        EpubWebView webView = (EpubWebView) v;

        EPubUIRendering.VIEWER_TYPE type = webView.getViewerType();

        if (type == EPubUIRendering.VIEWER_TYPE.SCROLL) {
            // The view handles the event itself and its result is returned, so no raw gesture is
            // composed in scroll mode.
            return v.onTouchEvent(event);
        }

        // The scale detector sees every event. The gesture detector is skipped while a pinch is in
        // progress, so two-finger movement is not also reported as a scroll or a tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        // Every ACTION_UP is sent, including one that ends a pinch. It closes scrolls, pinches and
        // double taps in the state machine.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureListener.dispatchTouchUp(event);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
