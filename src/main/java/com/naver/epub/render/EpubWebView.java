/*
 * A WebView that shows one page of book HTML, turns touches into tap reports and swipe and scroll
 * direction flags, and tells the viewer listener when a vertical swipe ends at the top or bottom
 * so paging can be offered. At construction it reads the Chrome major version from the user agent
 * and picks one of two transition delegates. Drawing, page bitmaps, background updates, the curl
 * handler, zoom, show and hide hooks and release are forwarded to that delegate. Colors, font,
 * line spacing, margins and viewer type are stored here for other code to read. The page range set
 * through setPageRange drives the paging flags sent to the listener.
 */
package com.naver.epub.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.model.PageData;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.TransitionActionListener;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.TransitionHandlerHolder;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;

public class EpubWebView extends WebView implements TransitionActionListener, TransitionHandlerHolder {

    private static final String TAG = "EpubWebView";
    /**
     * Chosen once in the constructor by Chrome version, and every transition, drawing and bitmap
     * call below is forwarded to it.
     */
    private TransitionViewDelegatable transitionViewDelegate;

    private class WebViewVersionParsingException extends Exception {
        public WebViewVersionParsingException(Exception e) {
            super(e);
        }
    }

    /**
     * Major Chrome versions that get the cover-view delegate; any other version, or a user agent
     * that cannot be parsed, gets the onDraw delegate.
     */
    private static final int supportedChromeVersions[] = {54, 55};
    private boolean skipDraw = false;
    /**
     * Its callbacks only record touch state in this view's fields. Of the overridden callbacks
     * only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true essentially
     * for a completed single tap.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            EPubLogger.debug(TAG, "ACTION_DOWN");
            // Stored so isVerticalSwipe can compare the ACTION_UP position with where the touch
            // started.
            downX = (int) e.getX();
            downY = (int) e.getY();
            return false;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float vx, float vy) {
            // down 시점과 move 시점의 데이터가 누락 되었을 경우 flinged 상태로 빠지면 안된다.
            if (downEvent != null && moveEvent != null) {
                // A fling counts only with more than 100 px of horizontal travel and more than 200
                // px/s of horizontal speed. For example, down at x=500 and lift at x=350 with
                // vx=-800 gives dx=150, which is a left fling; dx=80 sets nothing and leaves the
                // earlier flags as they were.
                if (downEvent.getX() - moveEvent.getX() > 100 && Math.abs(vx) > 200) {
                    // 왼쪽으로 플링
                    isToRightSwipe = false;
                    isToLeftSwipe = true;
                    flinged = true;
                    EPubLogger.debug(TAG, "flinged=" + flinged + ", dx=" + (downEvent.getX() - moveEvent.getX()) + ", vx=" + Math.abs(vx) + ", isToRightSwipe=" + isToRightSwipe + ", isToLeftSwipe=" + isToLeftSwipe);
                } else if (moveEvent.getX() - downEvent.getX() > 100 && Math.abs(vx) > 200) {
                    // 오른쪽으로 플링
                    isToRightSwipe = true;
                    isToLeftSwipe = false;
                    flinged = true;
                    EPubLogger.debug(TAG, "flinged=" + flinged + ", dx=" + (downEvent.getX() - moveEvent.getX()) + ", vx=" + Math.abs(vx) + ", isToRightSwipe=" + isToRightSwipe + ", isToLeftSwipe=" + isToLeftSwipe);
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            EPubLogger.debug(TAG, "onLongPress x=" + e.getX() + ", y=" + e.getY());
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            EPubLogger.debug(TAG, "distanceX=" + distanceX + ", distanceY=" + distanceY);

            // GestureDetector gives distanceY as the previous Y minus the current Y, so a positive
            // value means the finger moved up and the content scrolls down; zero is treated as
            // scrolling up.
            if (distanceY > 0) {
                isScrollingDown = true;
                isScrollingUp = false;
            } else {
                isScrollingDown = false;
                isScrollingUp = true;
            }
            return false;
        }
    };

    private ScrollListener scrollListener;
    private int downX, downY;
    /**
     * Set by suppressNextTap to keep the next tap from being reported; onTouchEvent clears it on
     * that tap.
     */
    private boolean tapSuppressed = false;
    private Handler handler;
    private String fontFamily = "";
    private GestureDetector gestureDetector;
    public boolean isToRightSwipe;
    public boolean isToLeftSwipe;
    public boolean isScrollingDown;
    public boolean isScrollingUp;
    private boolean flinged;
    private PageMargin pageMargin;

    private float lineSpacing;
    private EPubUIRendering.VIEWER_TYPE viewerType;
    private PageData pageData = new PageData();
    private int fontColor = Color.BLACK;
    private int backColor = Color.WHITE;
    private EPubViewerListener viewerListener;
    private TransitionHandler curlHandler;
    /**
     * Zero-based page index and total count from setPageRange; they decide the hasPreviousPage and
     * hasNextPage values sent to the listener.
     */
    private int currentPage;
    private int pageCount;

    public EpubWebView(final Context context, EPubViewerListener viewerListener) {
        super(context);
        // Runs before transitionViewDelegate is assigned, which is why the setBackgroundColor
        // override checks the delegate for null.
        setBackgroundColor(Color.WHITE);
        // Created on the constructing thread, so runnables posted by invalidateAsync run on that
        // thread's looper.
        handler = new Handler();
        gestureDetector = new GestureDetector(context, gestureListener);
        pageMargin = new PageMargin(0, 0, 0, 0, EPubUIRendering.CASE_MARGIN.ALL);
        setHapticFeedbackEnabled(false);
        // Must be assigned before isSupportedWebView, which may call reportError and through it
        // the listener.
        this.viewerListener = viewerListener;
        getSettings().setAllowFileAccess(true);
        if (isSupportedWebView()) {
            transitionViewDelegate = new TransitionViewDelegatorUsingCoverView(context, handler, this);
        } else {
            // 지원불가브라우저
            transitionViewDelegate = new TransitionViewDelegatorUsingOnDraw(this);
        }
    }

    // 스크롤이 처음 또는 끝에 닿았으면 페이징 가능 여부를 알린다.
    private void handleScrollEnd() {
        // A zero offset means the top is visible, which is also the case when the content fits
        // without scrolling. The direction of the last onScroll decides which listener callback
        // fires.
        if (computeVerticalScrollOffset() == 0) {
            if (isScrollingUp) {
                viewerListener.onReadyStateChanged(hasPreviousPage(), hasNextPage());
            } else {
                viewerListener.onPagingEnabledChanged(hasPreviousPage(), hasNextPage());
            }
        } else {
            // The bottom is reached when the visible extent ends exactly at the scroll range; any
            // position in between only notifies the scroll listener.
            if (computeVerticalScrollOffset() + computeVerticalScrollExtent() == computeVerticalScrollRange()) {
                viewerListener.onPagingEnabledChanged(hasPreviousPage(), hasNextPage());
            } else {
                if (scrollListener != null) scrollListener.onScrollChanged();
            }
        }
    }

    private boolean hasNextPage() {
        // With pageCount 5, pages 0 to 3 have a next page and page 4 does not; pageCount 0 gives
        // false for both checks.
        return currentPage < pageCount - 1;
    }

    private boolean hasPreviousPage() {
        return currentPage > 0;
    }

    /**
     * Only an ACTION_UP event can qualify, and the vertical travel must exceed half the horizontal
     * travel. For example, dx=100 and dy=60 compares 50 < 60 and counts as vertical, while dx=200
     * and dy=60 does not.
     */
    private boolean isVerticalSwipe(MotionEvent event) {
        // UP event이면서 좌우 swipe가 아닌 경우에만 true
        return (event.getAction() == MotionEvent.ACTION_UP && (Math.abs(event.getX() - downX) / 2 < Math.abs(event.getY() - downY)));
    }

    private boolean handleGesture(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    // User-Agent의 Chrome 버전이 지원 목록에 있는지 확인
    private boolean isSupportedWebView() {
        String userAgent = getSettings().getUserAgentString();
        try {
            // Takes the two characters after "Chrome/" as the major version, so "Chrome/55.0.2883"
            // gives 55. A missing marker or non-numeric text throws and is caught below.
            int version = Integer.valueOf(userAgent.split("Chrome/")[1].substring(0, 2));

            for (int i = 0; i < supportedChromeVersions.length; i++) {
                if (version == supportedChromeVersions[i]) return true;
            }
        } catch (Exception e) {
            EPubLogger.debug(TAG, "userAgent Parsing Fail, userAgent : " + userAgent);
            // The failure is reported to the listener and the method falls through to false, which
            // selects the onDraw delegate.
            reportError(5, new WebViewVersionParsingException(e), "");
        }
        return false;
    }

    private void setConfigByViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        // The listener below consumes every long click, so WebView's own long-press handling never
        // starts.
        this.setLongClickable(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EPubLogger.debug(TAG, "longclick");
                return true;
            }
        });
    }

    public void resetTransition() {
        transitionViewDelegate.resetTransition();
    }
    @Override
    public void onBeforeShow(PrePostJobFinishLock prePostJobFinishLock) {
        prePostJobFinishLock.signalDone();
        transitionViewDelegate.onBeforeShow(prePostJobFinishLock);
        EPubLogger.debug("epubwebview", "transition finish");
    }

    @Override
    public void onBeforeHide(PrePostJobFinishLock prePostJobFinishLock) {
        prePostJobFinishLock.signalDone();
        transitionViewDelegate.onBeforeHide(prePostJobFinishLock);
    }

    public void finishTransition() {
        transitionViewDelegate.finishTransition();
    }

    public void suppressNextTap() {
        tapSuppressed = true;
    }

    /**
     * Exposes WebView's own content drawing, because onDraw here is routed to the delegate and
     * does not paint the page itself.
     */
    public void drawWebContent(Canvas canvas) {
        super.onDraw(canvas);
    }

    public String getBackColorString() {
        // Formats the color as decimal "r, g, b" with alpha dropped, so white gives "255, 255,
        // 255".
        return Color.red(backColor) + ", " + Color.green(backColor) + ", " + Color.blue(backColor);
    }

    public int getCurrentBackColor() {
        return backColor;
    }

    public Bitmap getCurrentPageBitmap() {
        return transitionViewDelegate.getForegroundBitmap();
    }

    public String getFontColorString() {
        return Color.red(fontColor) + ", " + Color.green(fontColor) + ", " + Color.blue(fontColor);
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public float getLineHeight() {
        return lineSpacing;
    }

    /**
     * The delegate itself serves as the page bitmap provider.
     */
    public PageBitmapProvider getPageBitmapProvider() {
        return transitionViewDelegate;
    }

    public PageData getPageData() {
        return this.pageData;
    }

    public PageMargin getPageMargin() {
        return pageMargin;
    }

    public EPubUIRendering.VIEWER_TYPE getViewerType() {
        return this.viewerType;
    }

    public void setupWebView(Renderer renderer) {
        // WebView 초기화시 지정해야 하는 설정들을 지정.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSupportZoom(false);
        getSettings().setLoadWithOverviewMode(false);
        setDrawingCacheEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVisibility(View.VISIBLE);
        setFocusableInTouchMode(true);
        setFocusable(true);
        // WebView에서 출력될 font size의 기본값을 설정.
        getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        setConfigByViewerType(viewerType);
        // Links open inside this same view and not in another app; load errors are only shown as a
        // short toast.
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 링크를 외부에서 열지 않고 자신의 웹뷰에서 열도록 합니다.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Toast.makeText(EpubWebView.this.getContext(), "Loading Error : " + error.getDescription().toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void invalidateAsync() {
        // Posting moves the redraw onto the handler's looper, so this can be called from threads
        // that must not touch the view directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    public boolean isSkipDraw() {
        return skipDraw;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The delegate is released whenever the view leaves the window.
        release();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        transitionViewDelegate.onDraw(canvas);
    }

    @Override
    public void onResume() {
        // curlHandler is set only through setCurlHandler, so that call must come before onResume
        // or this line throws a NullPointerException.
        curlHandler.notifyWaitCancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result means a single tap. It is reported as onPageScrolled with the tap position
        // unless suppressed, and super.onTouchEvent is skipped for that event.
        if (handleGesture(event)) {
            EPubLogger.debug(TAG, "isSimpleTabUpEvent, gestureDectector.isLongpressEnabled()=" + gestureDetector.isLongpressEnabled());
            if (!tapSuppressed) {
                viewerListener.onPageScrolled((int) event.getX(), (int) event.getY());
            }
            // Cleared on every tap, so one suppression covers only the next tap.
            tapSuppressed = false;
            return false;
        } else {
            // Only a lift after a mostly vertical drag checks whether the scroll reached an end;
            // every event that is not a tap still goes to WebView for normal scrolling.
            if (isVerticalSwipe(event)) {
                EPubLogger.debug(TAG, "ACTION_UP");
                handleScrollEnd();

            }
            return super.onTouchEvent(event);
        }
    }



    public void reportError(int errorCode, Throwable t, String msg) {
        viewerListener.onNeloLog(errorCode, t, msg);
    }

    /**
     * Changes the shared PageMargin instance in place, so anyone holding the result of
     * getPageMargin sees the new values.
     */
    public void setPageMargin(int left, int top, int right, int bottom, EPubUIRendering.CASE_MARGIN caseMargin) {
        pageMargin.setLeft(left);
        pageMargin.setTop(top);
        pageMargin.setRight(right);
        pageMargin.setBottom(bottom);
        pageMargin.setCaseMargin(caseMargin);
    }

    public void release() {
        transitionViewDelegate.release();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        // Null during the constructor's first call, before the delegate is chosen.
        if (transitionViewDelegate != null) transitionViewDelegate.updateBackground();
    }
    @Override
    public void setCurlHandler(TransitionHandler curlHandler) {
        this.curlHandler = curlHandler;
        this.transitionViewDelegate.setCurlHandler(curlHandler);
    }

    public void setCurrentBackColor(int backcolor) {
        this.backColor = backcolor;
    }

    public void setCurrentFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setFont(String faceDefine) {
        // null is stored as an empty string, so getFontFamily never returns null.
        if (faceDefine == null) {
            fontFamily = "";
        } else {
            fontFamily = faceDefine;
        }
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setSkipDraw(boolean skip) {
        this.skipDraw = skip;
    }

    /**
     * View settings are applied first, and then the delegate adapts its transition to the new
     * type.
     */
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        this.viewerType = viewerType;
        setConfigByViewerType(viewerType);
        transitionViewDelegate.applyViewerType(viewerType);
    }

    public void setZoomHandler(ZoomHandler zoomHandler) {
        transitionViewDelegate.setZoomHandler(zoomHandler);
    }


    /**
     * Call this before the page's HTML loads, as Renderer.loadHtmlWithPage does, so scroll-end
     * callbacks report paging for the new page.
     */
    public void setPageRange(int currentPage, int pageCount) {
        this.currentPage = currentPage;
        this.pageCount = pageCount;
    }
}
