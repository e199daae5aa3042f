/*
 * Renders the web view's page content into offscreen bitmaps from inside its own onDraw, so the
 * curl transition can read them through getForegroundBitmap and getBackgroundBitmap. pageBitmap
 * holds what the screen shows. While the transition handler reports a curl, fresh content goes
 * into curlBitmap instead and the screen keeps showing pageBitmap. A ReentrantLock serializes
 * onDraw and release over both bitmaps. resetTransition only raises a flag and invalidates, and
 * the next onDraw answers onReadyResult with that flag; the show, hide, finish, background and
 * viewer-type callbacks do nothing.
 */
package com.naver.epub.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.TransitionHandler;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Class for delegating curl bitmap to onDraw or Overridden (This case is ViewGroup).
 *
 */

public class TransitionViewDelegatorUsingOnDraw implements TransitionViewDelegatable {

    private EpubWebView webView;

    private TransitionHandler curlHandler;
    private ZoomHandler zoomHandler;

    /**
     * Guards pageBitmap and curlBitmap, so onDraw and release never use a bitmap the other is
     * recycling or replacing.
     */
    private final ReentrantLock bitmapLock;
    /**
     * Set by resetTransition and consumed and cleared by the next onDraw during a curl.
     */
    private boolean curlRequested = false;

    /**
     * pageBitmap is shown on screen and serves as the foreground source; curlBitmap receives new
     * content during a curl and serves as the background source.
     */
    private Bitmap pageBitmap;
    private Bitmap curlBitmap;

    public TransitionViewDelegatorUsingOnDraw(EpubWebView webView){
        this.webView = webView;
        this.bitmapLock = new ReentrantLock();
        pageBitmap = null;
        curlBitmap = null;
    }

    /**
     * Returns the given bitmap if it matches the view size, otherwise recycles it and creates a new one.
     *
     * @param targetBitmap
     * @return Bitmap
     */
    private Bitmap fitBitmapToView(Bitmap targetBitmap) {
        int width = webView.getWidth();
        int height = webView.getHeight();
        // A bitmap is reused only if it exists, is not recycled and matches the view exactly;
        // otherwise the old one is recycled first so its pixels are freed, and zero dimensions are
        // raised to 1 because createBitmap rejects them.
        if(targetBitmap == null || targetBitmap.isRecycled() || width != targetBitmap.getWidth() || height != targetBitmap.getHeight()){
            if( targetBitmap!=null ){
                targetBitmap.recycle();
            }
            targetBitmap = Bitmap.createBitmap(
                    width==0 ? 1 : width,
                    height==0? 1 : height,
                    Bitmap.Config.RGB_565);
        }
        return targetBitmap;
    }

    @Override
    public void resetTransition() {
        // Outside a transition a reset needs no action; during one, the flag makes the next onDraw
        // report a ready result of true.
        if( curlHandler.isTransitioning() ){
            this.curlRequested = true;
            webView.invalidate();
        }
    }

    @Override
    public void updateBackground() {
    }

    @Override
    public void onBeforeShow(PrePostJobFinishLock lock) {
    }

    @Override
    public void onBeforeHide(PrePostJobFinishLock lock) {
    }

    @Override
    public void finishTransition() {
    }

    @Override
    public void applyViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
    }

    @Override
    public Bitmap getForegroundBitmap() {
        return pageBitmap;
    }

    @Override
    public Bitmap getBackgroundBitmap() {
        return curlBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (webView.getViewerType() == EPubUIRendering.VIEWER_TYPE.PAGE) {
            // While skip-draw is set, content is still rendered offscreen into pageBitmap, but the
            // screen is only filled with the background color; WebViewBridge.goPageFinished clears
            // the flag and invalidates.
            if (webView.isSkipDraw()) {
                bitmapLock.lock();
                try {
                    this.pageBitmap = fitBitmapToView(this.pageBitmap);
                    webView.drawWebContent(new Canvas(pageBitmap));
                }finally{
                    bitmapLock.unlock();
                }
                canvas.drawColor(webView.getCurrentBackColor());
            } else {
                // Both states are read once before locking, so the whole frame acts on one
                // decision.
                final boolean onCurl = curlHandler.isTransitioning();
                final boolean zoomVisible = zoomHandler.isZoomVisible();

                bitmapLock.lock();
                try {
                    EPubLogger.print("onDraw onCurl "+onCurl+":"+this);
                    // During a curl the new content goes into curlBitmap while pageBitmap keeps
                    // the previous page on screen; otherwise pageBitmap is refreshed and shown
                    // directly.
                    Bitmap targetBitmap = fitBitmapToView(onCurl ? curlBitmap : pageBitmap);
                    if( onCurl ){
                        curlBitmap = targetBitmap;
                    }else{
                        pageBitmap = targetBitmap;
                    }
                    if( targetBitmap!=null && !targetBitmap.isRecycled() ){
                        EPubLogger.print("onDraw targetBitmap1:"+this);
                        Canvas bitmapCanvas = new Canvas(targetBitmap);
                        // Clipping to the view canvas's clip bounds redraws only the invalidated
                        // region, leaving the rest of the cached bitmap unchanged.
                        bitmapCanvas.clipRect(canvas.getClipBounds());
                        webView.drawWebContent(bitmapCanvas);
                    }
                    if( pageBitmap!=null && !pageBitmap.isRecycled() ){
                        EPubLogger.print("onDraw targetBitmap2:"+this);
                        canvas.drawBitmap(pageBitmap, 0, 0, null);
                    }
                }finally{
                    bitmapLock.unlock();
                }
                // The result is true only when resetTransition asked for it since the last frame;
                // a redraw with any other cause reports false, and the flag is then cleared.
                if( onCurl ){
                    curlHandler.onReadyResult(curlRequested);
                    curlRequested = false;
                }
                if (zoomVisible) {
                    zoomHandler.hideZoomView();
                }
            }
        } else {
            // Non-PAGE viewer types draw directly with no bitmap caching.
            webView.drawWebContent(canvas);
        }
    }

    @Override
    public void release() {
        // Holding the lock keeps an onDraw in progress from using a bitmap while it is recycled.
        bitmapLock.lock();
        try {
            if (curlBitmap != null) {
                curlBitmap.recycle();
                curlBitmap = null;
            }
            if (pageBitmap != null) {
                pageBitmap.recycle();
                pageBitmap = null;
            }
        }finally{
            bitmapLock.unlock();
        }
    }

    @Override
    public void setCurlHandler(TransitionHandler curlHandler) {
        this.curlHandler = curlHandler;
    }

    @Override
    public void setZoomHandler(ZoomHandler zoomHandler) {
        this.zoomHandler = zoomHandler;
    }
}
