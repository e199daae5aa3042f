package com.naver.epub3.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that shows its content zoomed: zoomTo scales the content about a point of the frame, a
 * pinch changes the zoom (between 1 and MAX_ZOOM), a drag pans the zoomed content inside the
 * frame. PORTRAIT_ZOOM is the zoom that shows one page of a two-page spread across the screen in
 * portrait (the spread is laid out at the screen's width).
 */
public class ZoomView extends FrameLayout {
    public static final float PORTRAIT_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 4.0f;

    private ZoomViewListener listener;
    private float zoom = 1.0f;
    private float currentZoom = 1.0f;
    private float offsetX;
    private float offsetY;
    private int screenWidth;
    private int screenHeight;
    private int contentWidth;
    private int contentHeight;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomView(Context context, ZoomViewListener listener) {
        super(context);
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1.0f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                zoomTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (ZoomView.this.listener != null) {
                    ZoomView.this.listener.onZoomChanged(currentZoom);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentZoom <= 1.0f) {
                    return false;
                }
                offsetX -= distanceX;
                offsetY -= distanceY;
                applyTransform();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (ZoomView.this.listener != null) {
                    ZoomView.this.listener.onSingleTapUp(e.getX(), e.getY());
                }
                return false;
            }
        });
    }

    public void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setContentSize(int width, int height) {
        this.contentWidth = width;
        this.contentHeight = height;
    }

    /**
     * Zooms to the given value so that the content point under (x, y) of the frame stays there
     * (x, y are frame coordinates). The zoom is applied at once.
     */
    public void zoomTo(float zoom, float x, float y) {
        float previous = currentZoom;
        // content point under (x, y) before the change
        float contentX = (x - offsetX) / previous;
        float contentY = (y - offsetY) / previous;
        this.zoom = zoom;
        this.currentZoom = zoom;
        offsetX = x - contentX * zoom;
        offsetY = y - contentY * zoom;
        applyTransform();
    }

    /** The zoom last asked for. */
    public float getZoom() {
        return zoom;
    }

    /** The zoom shown now. */
    public float getCurrentZoomValue() {
        return currentZoom;
    }

    /**
     * Keeps the zoomed content covering the frame (no empty border while zoomed in), then scales
     * and moves every child.
     */
    private void applyTransform() {
        int width = getWidth() > 0 ? getWidth() : (screenWidth > 0 ? screenWidth : contentWidth);
        int height = getHeight() > 0 ? getHeight() : (screenHeight > 0 ? screenHeight : contentHeight);
        float minX = width - width * currentZoom;
        float minY = height - height * currentZoom;
        offsetX = Math.min(0, Math.max(minX, offsetX));
        offsetY = Math.min(0, Math.max(minY, offsetY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(currentZoom);
            child.setScaleY(currentZoom);
            child.setTranslationX(offsetX);
            child.setTranslationY(offsetY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureDetector.onTouchEvent(ev);
        }
        // A pinch, or a drag of zoomed content, belongs to this view rather than the pages.
        return ev.getPointerCount() > 1 || (currentZoom > 1.0f && ev.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
