/*
 * Defines the drawing and transition strategy that EpubWebView forwards to. Besides page bitmaps,
 * show and hide hooks and the curl handler, it takes the viewer type, the zoom handler, background
 * updates, onDraw and release, and can reset or finish a transition.
 */
package com.naver.epub.render;

import android.graphics.Canvas;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.transition.TransitionActionListener;
import com.naver.epub.transition.TransitionHandlerHolder;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;

public interface TransitionViewDelegatable extends PageBitmapProvider, TransitionActionListener, TransitionHandlerHolder {
    void applyViewerType(EPubUIRendering.VIEWER_TYPE viewerType);

    void release();

    void resetTransition();

    void finishTransition();

    void updateBackground();

    void onDraw(Canvas canvas);

    void setZoomHandler(ZoomHandler touchHandler);
}
