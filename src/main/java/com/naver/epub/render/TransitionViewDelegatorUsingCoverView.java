/*
 * Keeps page bitmaps snapshotted from the web view's drawing cache and hands them to a CoverView
 * overlay, which reads them through this object as its PageBitmapProvider during the curl
 * transition. Snapshots are taken on the handler after short delays. Each one is written into the
 * spare slot when that bitmap's size still matches the view. The slots then rotate so that
 * backBitmap feeds getForegroundBitmap and currentBitmap feeds getBackgroundBitmap. The transition
 * handler drives this rotation through onBeforeShow, finishTransition and resetTransition, and
 * notifyWait* and onReadyResult tell it when a new snapshot is ready. setCurlHandler and
 * setZoomHandler must be called first, because the methods that use those handlers dereference
 * them without checks.
 */
package com.naver.epub.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.PageBitmapProviderGetter;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.ProviderView;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub3.view.waiting.CoverView;

/**
 * Class for delegating curl bitmap to CoverView, which implements {@link PageBitmapProvider} interface
 *
 */
public class TransitionViewDelegatorUsingCoverView implements TransitionViewDelegatable {
    /**
     * Used only to build the CoverView overlay in setCurlHandler.
     */
    private Context context;
    private Handler handler;

    private EpubWebView webView;

    private TransitionHandler curlHandler;
    private ZoomHandler zoomHandler;

    /**
     * One reusable Canvas that renderPageSnapshot points at whichever bitmap it fills.
     */
    private Canvas canvas;
    /**
     * Three slots rotate: currentBitmap takes each new snapshot and serves as the background,
     * backBitmap serves as the foreground, and spareBitmap holds the bitmap next in line for
     * reuse; right after shiftBitmaps, current and back refer to the same bitmap.
     */
    private Bitmap backBitmap;
    private Bitmap currentBitmap;
    private Bitmap spareBitmap;

    public TransitionViewDelegatorUsingCoverView(Context context, Handler handler, EpubWebView webView){
        this.context = context;
        this.handler = handler;
        this.webView = webView;

        currentBitmap = null;
        backBitmap = null;
        spareBitmap = null;

        canvas = new Canvas();
        // renderPageSnapshot copies from getDrawingCache, so the cache has to be enabled here; low
        // quality keeps that cache cheaper.
        webView.setDrawingCacheEnabled(true);
        webView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
    }

    /**
     * WebView 를 새로 그린다.
     */
    @Override
    public void resetTransition() {
        // The 100 ms delay comes before the snapshot; nothing happens while the curl is moving or
        // outside PAGE mode.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!curlHandler.isMoving() && webView.getViewerType() == EPubUIRendering.VIEWER_TYPE.PAGE) {
                    currentBitmap = renderPageSnapshot();
                    // During a transition the new snapshot stays in currentBitmap as the
                    // background the handler is waiting for, so the wait is ended and a ready
                    // result of true is reported; otherwise the snapshot is rotated into the
                    // foreground slot.
                    if( curlHandler.isTransitioning() ){
                        curlHandler.notifyWaitEnd();
                        curlHandler.onReadyResult(true);
                    }else{
                        shiftBitmaps();
                    }
                }
            }
        }, 100);
    }

    /**
     * BackGround Bitmap 을 갱신한다.
     */
    @Override
    public void updateBackground() {
        // Unlike resetTransition, this snapshots after 500 ms whatever the viewer type or curl
        // state, and always rotates the result into the foreground slot.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentBitmap = renderPageSnapshot();
                shiftBitmaps();
            }
        }, 500);
    }

    @Override
    public void onBeforeShow(PrePostJobFinishLock lock) {
        // A direction change is handled in finishTransition instead, so the slots rotate here only
        // when the curl keeps its direction.
        if( !curlHandler.isDirectionChanged() ){
            shiftBitmaps();
        }
    }

    @Override
    public void onBeforeHide(PrePostJobFinishLock lock) {
        // Hiding the overlay cancels any wait the handler still holds for a snapshot.
        curlHandler.notifyWaitCancel();
    }

    @Override
    public void finishTransition() {
        if (webView.getViewerType() == EPubUIRendering.VIEWER_TYPE.PAGE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // On a direction change the foreground bitmap moves into the background slot
                    // and the old background becomes spare, e.g. current=A, back=B becomes
                    // spare=A, current=B, back=B.
                    if( curlHandler.isDirectionChanged() ){
                        spareBitmap = currentBitmap;
                        currentBitmap = backBitmap;
                    }
                    curlHandler.notifyWaitStart();
                }
            });
        }
    }

    @Override
    public void applyViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        // PAGE mode draws through a software layer; every other viewer type clears the layer type.
        if (EPubUIRendering.VIEWER_TYPE.PAGE == viewerType) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public Bitmap getForegroundBitmap(){
        return backBitmap;
    }

    @Override
    public Bitmap getBackgroundBitmap(){
        return currentBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A visible zoom view is hidden before PAGE content is drawn; in other viewer types it is
        // left as it is.
        if (webView.getViewerType() == EPubUIRendering.VIEWER_TYPE.PAGE && zoomHandler.isZoomVisible()) {
            zoomHandler.hideZoomView();
        }
        webView.drawWebContent(canvas);
    }

    @Override
    public void release() {
        // Each slot is recycled, which frees its pixel memory, and then set to null so later calls
        // see no bitmap.
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (backBitmap != null) {
            backBitmap.recycle();
            backBitmap = null;
        }
        if (spareBitmap != null) {
            spareBitmap.recycle();
            spareBitmap = null;
        }
    }

    /**
     * 현재 화면을 Bitmap 으로 만들어서 반환한다.
     *
     * @return bitmap
     */
    private Bitmap renderPageSnapshot() {
        // The spare slot is reused as the target, so no bitmap is allocated while the view size
        // stays the same.
        Bitmap bitmap = spareBitmap;

        // 빌려오기 전에 Size 체크
        if (!isBitmapSizeMatching(bitmap)) {
            // An empty spare slot or a change in view size forces a fresh allocation.
            bitmap = createPageBitmap();
        }

        canvas.setBitmap(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        // If the cache is null, the view is drawn straight onto the canvas and the failure is
        // reported with code 5 instead of being thrown.
        Bitmap draw = webView.getDrawingCache(true);
        if (draw == null) {
            webView.draw(canvas);
            webView.reportError(5, new GetDrawingCacheNullException(), "");
        }else {
            // The source and destination rects stretch the whole cache over the target bitmap,
            // e.g. a 540x960 cache drawn into a 1080x1920 bitmap is scaled by 2.
            canvas.drawBitmap(draw, new Rect(0, 0, draw.getWidth(), draw.getHeight()), new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }

        return bitmap;
    }

    /**
     * Bitmap 이 webview 의 크기와 같은지 확인한다.
     *
     * @param bitmap
     * @return true or false
     */
    private boolean isBitmapSizeMatching(Bitmap bitmap) {
        int viewWidth = webView.getWidth();
        int viewHeight = webView.getHeight();

        // A null bitmap never matches, so the first snapshot always allocates.
        if (bitmap == null || viewWidth != bitmap.getWidth() || viewHeight != bitmap.getHeight()) {
            return false;
        }

        return true;
    }

    /**
     * Bitmap 을 생성한다.
     *
     * @return bitmap
     */
    private Bitmap createPageBitmap() {
        EPubLogger.debug(TransitionViewDelegatorUsingCoverView.class.getSimpleName(), "create bitmap!!!");

        int width = webView.getWidth();
        int height = webView.getHeight();

        // Bitmap.createBitmap rejects zero sizes, so a view whose width or height is still 0 gets
        // a 1-pixel dimension instead.
        if (width == 0) {
            width = 1;
        }
        if (height == 0) {
            height = 1;
        }

        // RGB_565 uses two bytes per pixel and stores no alpha.
        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    /**
     * Background 와 Foreground Bitmap 첨조를 바꾼다.
     */
    private void shiftBitmaps() {
        // The old foreground becomes spare for the next snapshot and the newest snapshot becomes
        // the foreground, while current keeps pointing at that same bitmap.
        spareBitmap = backBitmap;
        backBitmap = currentBitmap;
    }

    @Override
    public void setCurlHandler(TransitionHandler curlHandler) {
        // Creating the overlay here makes this object the provider the CoverView reads bitmaps
        // from; no ProviderView is supplied.
        this.curlHandler = curlHandler;

        // The overlay is added to the web view's parent through a cast, so that parent must be a
        // FrameLayout; the overlay also becomes the handler's waiting decorator.
        CoverView coverView = new CoverView(context, new PageBitmapProviderGetter(){
            @Override
            public PageBitmapProvider getBitmapProvider() {
                return TransitionViewDelegatorUsingCoverView.this;
            }

            @Override
            public ProviderView getProviderView() {
                return null;
            }
        }, false);
        ((FrameLayout)webView.getParent()).addView(coverView);
        this.curlHandler.setWaitingDecorator(coverView);
    }

    /**
     * Marker passed to reportError when the drawing cache is unavailable; it is never thrown.
     */
    private class GetDrawingCacheNullException extends Exception {
    }

    @Override
    public void setZoomHandler(ZoomHandler zoomHandler) {
        this.zoomHandler = zoomHandler;
    }
}
