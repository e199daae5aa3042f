package com.naver.epub3.view;

/**
 * Hears what the user does on a ZoomView: a pinch that changed the zoom, and a single tap.
 */
public interface ZoomViewListener {
    void onZoomChanged(float zoom);

    void onSingleTapUp(float x, float y);
}
