/*
 * Wraps the platform WebView so that, once destroy() has set bIsDestroyed, navigation, drawing,
 * scrolling and touch calls do nothing or return a neutral value. Scroll, over-scroll and size
 * events go first to one single listener, then to a Vector of added listeners, and only then to
 * the framework. Every constructor runs init(), which applies the default settings and the
 * focus-on-touch listener, wraps getSettings() in mSettings and raises the static mRefCount that
 * destroy() lowers. The setOn...Listener methods only store the listener on the current client
 * object, so a client must be set through setWebViewClient or setWebChromeClient first. Static
 * helpers open the legacy WebView SQLite databases and delete and recreate one that fails to open,
 * while small wrapper types adapt platform results to the com.nhn.webkit interfaces.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteException;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import com.nhn.android.inappwebview.listeners.OnFormSubmssionListener;
import com.nhn.android.inappwebview.listeners.OnGeoLocationAgreementListener;
import com.nhn.android.inappwebview.listeners.OnHttpAuthRequestListener;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnPopUpWindowListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.listeners.OnVisitedHistoryListener;
import com.nhn.android.inappwebview.listeners.OnWebViewScrollChangedListener;
import com.nhn.android.inappwebview.listeners.ToolbarHideTrigger;
import com.nhn.android.log.Logger;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.HtmlLog;
import com.nhn.webkit.ScreenCaptureListener;
import com.nhn.webkit.WebBackForwardList;
import com.nhn.webkit.WebEngineDataManager;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebViewSettings;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Vector;

@SuppressLint(value = "NewApi")
public class InAppBaseWebView extends WebView implements ToolbarHideTrigger, com.nhn.webkit.WebView {


    /**
     * Shared by all instances: init() adds one and destroy() subtracts one, and the bIsDestroyed
     * guard keeps a second destroy() from subtracting again.
     */
    protected static int mRefCount = 0;
    /**
     * Requests focus on a touch-down while the view lacks it, and returns false so the event is
     * not consumed and normal WebView touch handling still runs.
     */
    protected final View.OnTouchListener mDefaultOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
                v.requestFocus();
            }
            return false;
        }
    };
    /**
     * Starts a VIEW intent for the URL with its MIME type; if that throws, for example because no
     * activity handles the type, it retries after setData, which per the Intent API clears the
     * type, so a handler matching the URL alone can open it. A second failure is ignored.
     */
    final DownloadListener mDefaultDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(url), mimetype);
            try {
                getContext().startActivity(intent);
            } catch (Throwable t) {
                t.printStackTrace();
                try {
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception ignore) { }
            }
        }
    };
    /**
     * Set through setFromAddView and reported by isFromAddView; nothing else in this class reads
     * it.
     */
    public boolean bIsFromAddView = false;
    /**
     * Set once in destroy() and never reset; most overrides check it first and then return early,
     * 0 or true.
     */
    public boolean bIsDestroyed = false;
    /**
     * Wraps the settings already configured by setDefaultWebSettings in init(); getSettingsEx
     * builds a fresh wrapper on each call instead of returning this one.
     */
    protected InAppWebViewSettings mSettings = null;
    /**
     * These hold the clients given to this class's setWebViewClient and setWebChromeClient, which
     * cast them to InAppBaseWebViewClient and InAppWebChromeClient. A client passed through the
     * platform overloads is not tracked here, so the listener setters and destroy() do not reach
     * it.
     */
    protected WebViewClient mWebViewClient = null;
    protected WebChromeClient mWebChromeClient = null;
    /**
     * Set by setToolbarOnTouchListener; onTouchEvent calls it before the framework and ignores its
     * return value, so it cannot consume events.
     */
    protected View.OnTouchListener mTouchListener = null;
    /**
     * Non-null only while setPageSourceDebug(true) is in effect, during which it is exposed to
     * page scripts under the name HTMLOUT.
     */
    HtmlLog mHtmlLog = null;
    /**
     * Computed once in setDefaultWebSettings from the user agent, true when its Chrome major
     * version is 40 or more, and reported by isCustomJSAlert.
     */
    boolean mCustomJSAlert = false;
    /**
     * Optional hooks: the scroll filter rewrites coordinates in scrollTo and in what
     * onScrollChanged passes on, and the draw filter runs after each onDraw.
     */
    private InAppBaseWebViewScrollFilter mScrollFilter = null;
    private InAppBaseWebViewDrawFilter mDrawFilter = null;

    // titlebar 처리 멤버변수
    private View mEmptyTitleBar;
    /**
     * The view given to setTitleBar; showTitleBar(false) embeds the GONE placeholder
     * mEmptyTitleBar in its place when embedded title bars are supported, and mIsTitleBarVisible
     * decides whether getTitleHeight reports its height.
     */
    private View mTitleBar;
    private boolean mIsTitleBarVisible = false;

    // 스크롤바위치 변경
    private OnWebViewScrollChangedListener mScrollChagnedListener = null;
    /**
     * The single listener is notified before these. The dispatch loops walk this Vector with
     * for-each, so a listener must not add or remove listeners from inside a callback.
     */
    private Vector<OnWebViewScrollChangedListener> mScrollChagnedListeners = new Vector<OnWebViewScrollChangedListener>();
    /**
     * Free-form string from setWebViewTag, kept apart from the View tags that setChildWebViewInfo
     * writes.
     */
    private String tag = null;

    /**
     * Each constructor passes its arguments to the platform and then runs init() exactly once.
     */
    public InAppBaseWebView(Context context) {

        super(context);
        init(context);

    }

    @Override
    public void loadUrl(String url) {
        if (bIsDestroyed) return;

        // Records the URL as a load in the shared placeholder text before loading; the header
        // overload below does no such logging.
        logUrl(url, false);
        super.loadUrl(url);

    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (bIsDestroyed) return;
        super.loadUrl(url, extraHeaders);
    }


    public InAppBaseWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);

    }

    public InAppBaseWebView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context);

    }

    /**
     * Sums File.length() of the direct entries of cacheDir/webviewCache without recursing into
     * subfolders; when the folder is missing, listFiles returns null and the result is 0.
     */
    public static long getFileCacheSize(Context context) {
        long size = 0;
        File[] files = new File(context.getApplicationContext().getCacheDir(), "webviewCache").listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * True only when the URL starts exactly at index 0 with lowercase "javascript:"; for example "
     * javascript:x" with a leading space gives false.
     */
    private boolean isJSCommand(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return (TextUtils.indexOf(url, "javascript:") == 0);

    }

    /**
     * Opens, creating if absent, the app-private webviewCache.db and closes it again; returns
     * false on success and true when opening threw or returned null. Unlike validateWebViewCacheDb
     * it never deletes anything.
     */
    public static final boolean isWebViewProbablyCorrupt(Context context) {
        try {
            SQLiteClosable mWebOpenHelper = context.openOrCreateDatabase("webviewCache.db", Context.MODE_PRIVATE, null);
            if (mWebOpenHelper != null) {
                mWebOpenHelper.close();
                return false;
            }
        } catch (Throwable e) {
            Logger.e("InAppBaseWebView", e);
        }
        return true;
    }

    /**
     * On an SQLiteException the database is deleted and, if deletion succeeded, created again; the
     * result is false only when that recovery throws. If deleteDatabase returns false nothing is
     * recreated and true is still returned, and exceptions other than SQLiteException from the
     * first open propagate.
     */
    public static boolean validateWebViewCacheDb(Context context) {
        final String WEB_VIEW_CACHE_DB = "webviewCache.db";

        try {
            SQLiteClosable mWebOpenHelper = context.openOrCreateDatabase(WEB_VIEW_CACHE_DB, Context.MODE_PRIVATE, null);
            if (mWebOpenHelper != null) {
                mWebOpenHelper.close();
            }
        } catch (SQLiteException e) {
            try {
                if (context.deleteDatabase(WEB_VIEW_CACHE_DB)) {
                    SQLiteClosable mWebOpenHelper = context.openOrCreateDatabase(WEB_VIEW_CACHE_DB, Context.MODE_PRIVATE, null);
                    if (mWebOpenHelper != null) {
                        mWebOpenHelper.close();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * On a modern WebView it returns true without touching any file. Otherwise it applies the same
     * open, delete and recreate steps to webview.db, returns false at once if that recovery
     * throws, and else returns the result of validateWebViewCacheDb.
     */
    public static boolean validateWebViewDb(Context context) {
        if (SystemInfo.isModernWebView()) {
            return true;
        } else {
            final String WEB_VIEW_DB = "webview.db";

            try {
                final SQLiteClosable mWebOpenHelper = context.openOrCreateDatabase(WEB_VIEW_DB, Context.MODE_PRIVATE, null);
                if (mWebOpenHelper != null) {
                    mWebOpenHelper.close();
                }
            } catch (SQLiteException e) {
                try {
                    if (context.deleteDatabase(WEB_VIEW_DB)) {
                        final SQLiteClosable mWebOpenHelper = context.openOrCreateDatabase(WEB_VIEW_DB, Context.MODE_PRIVATE, null);
                        if (mWebOpenHelper != null) {
                            mWebOpenHelper.close();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
            return validateWebViewCacheDb(context);
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and
     * removeScrollChangeListener drops only its first occurrence.
     */
    public void addScrollChangeListener(OnWebViewScrollChangedListener listener) {
        mScrollChagnedListeners.add(listener);
    }

    public void attachView() {
        // stub method
    }

    public void captureScreen(ScreenCaptureListener l) {
        // stub method
    }

    public void clearData(int type) {
        WebViewDatabase.getInstance(getContext());

    }

    /**
     * Empties the document through a script URL sent to super.loadUrl, bypassing this class's
     * logging; it does nothing after destroy and swallows any exception.
     */
    public void clearPage() {
        if (!bIsDestroyed) {
            try {
                super.loadUrl("javascript:document.getElementsByTagName('html')[0].innerHTML = '';");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Stops loading and drops animations, disappearing children and the drawing cache before
     * asking for garbage collection, which the runtime treats only as a hint.
     */
    protected void compactMemory() {
        stopLoading();
        clearAnimation();
        clearDisappearingChildren();
        destroyDrawingCache();
        System.gc();
    }

    /**
     * Listeners get the offset each time it is computed, whether the framework asks or
     * computeVerticalScrollOffsetFromTrigger does, not only when the page scrolls; after destroy
     * it returns 0 and notifies no one.
     */
    @Override
    public int computeVerticalScrollOffset() {
        if (bIsDestroyed) return 0;

        int offsetY = super.computeVerticalScrollOffset();
        if (null != mScrollChagnedListener) {
            mScrollChagnedListener.scrollcomputed(offsetY);
        }
        if (mScrollChagnedListeners.size() > 0) {
            for (OnWebViewScrollChangedListener listener : mScrollChagnedListeners) {
                listener.scrollcomputed(offsetY);
            }
        }
        return offsetY;
    }

    @Override
    public int computeVerticalScrollOffsetFromTrigger() {
        return computeVerticalScrollOffset();
    }

    /**
     * Wraps the snapshot that copyBackForwardList returns in the com.nhn.webkit back-forward list
     * type.
     */
    public WebBackForwardList copyBackForwardListEx() {
        return new InAppWebViewCompat.WebBackForwardListEx(copyBackForwardList());
    }

    @Override
    public void destroy() {

        if (!bIsDestroyed) {
            // The flag is set before any teardown, so a nested or repeated destroy() call skips
            // the whole block.
            bIsDestroyed = true;

            // Always turn off javascript on destroying WebView
            getSettings().setJavaScriptEnabled(false);

            // Each client is finished and then detached from the platform view, so no callbacks
            // reach a finished client during super.destroy().
            if (mWebViewClient != null) {
                ((InAppBaseWebViewClient)mWebViewClient).finish();

                super.setWebViewClient(null);
                mWebViewClient = null;
            }

            if (mWebChromeClient != null) {
                ((InAppWebChromeClient)mWebChromeClient).finish();

                mWebChromeClient = null;
                super.setWebChromeClient(null);
            }

            super.destroy();

            // Lowered only after the platform view is destroyed, and only once per instance
            // because of the guard above.
            mRefCount--;

        }
    }


    public void detachView() {
        // stub method
    }

    /**
     * After the framework counts the matches, it calls the hidden setFindIsUp(true) by reflection;
     * where that method is absent the exception is ignored and the count is still returned.
     */
    @Override
    public int findAll(String find) {
        if (bIsDestroyed) return 0;

        int numbers = super.findAll(find);
        try {
            Method m = WebView.class.getMethod(
                    "setFindIsUp", new Class[]{boolean.class});
            m.invoke(this, true);
        } catch (Exception ignored) {
        }
        return numbers;
    }

    @Override

    public int getContentHeight() {
        // Returns the vertical scroll range in view pixels, not the framework's own content
        // height.
        return computeVerticalScrollRange();

    }

    public com.nhn.webkit.WebView.HitTestResult getHitTestResultEx() {
        return new HitTestResultEx(super.getHitTestResult());
    }

    public InAppWebViewSettings getInAppWebViewSettings() {

        return mSettings;

    }

    @Override

    public int getMaxScroll() {
        // Scroll range minus measured height, for example 3000 - 1200 = 1800; it is negative when
        // the content is shorter than the view.
        return super.computeVerticalScrollRange() - getMeasuredHeight();

    }

    public int getNativeScrollX() {

        return getScrollX();

    }

    @Override

    public int getNativeScrollY() {
        return getScrollY();

    }

    public String getPageSource() {

        // Returns what HtmlLog has gathered, or null when debug page-source mode is off.
        if (mHtmlLog != null) {
            return mHtmlLog.getContent();

        }

        return null;

    }

    public WebSettings getSettingsEx() {
        // Builds a new wrapper on each call around the live platform settings.
        return new InAppWebViewSettings(getSettings());
    }

    @Override
    public View getThis() {
        return this;
    }


    public int getTitleHeight() {
        // Reports a height only while a title bar is set and was last shown, and 0 otherwise;
        // getVisibleTitleHeight below always reports 0.
        if (mTitleBar != null && mIsTitleBarVisible) {
            return mTitleBar.getHeight();
        }
        return 0;
    }

    @Override
    public int getVisibleTitleHeight() {
        return 0;
    }

    public String getWebViewTag() {
        return tag;
    }

    @Override

    public void goBack() {
        if (bIsDestroyed) return;

        super.goBack();

    }

    @Override

    public void goBackOrForward(int steps) {
        if (bIsDestroyed) return;

        super.goBackOrForward(steps);

    }

    @Override

    public void goForward() {
        if (bIsDestroyed) return;

        super.goForward();

    }

    public void goTop() {

        scrollTo(0, 0);

    }

    boolean hasJSAlertBug() {

        // Takes the text between "Chrome/" and the next dot as the major version, for example
        // "Chrome/96.0.4664.45" gives 96 and so true. Because of loc > 0 a user agent that begins
        // with "Chrome/" counts as no match, and a non-numeric version gives false; the result
        // equals isChromeOverVersion(40).
        String userAgent = getSettings().getUserAgentString();
        int loc = userAgent.indexOf("Chrome/");
        if (loc > 0) {
            int locDot = userAgent.indexOf(".", loc + "Chrome/".length());
            if (locDot > 0) {
                String sVersion = userAgent.substring(loc + "Chrome/".length(), locDot);
                sVersion = sVersion.trim();
                try {
                    int version = Integer.parseInt(sVersion);
                    if (version >= 40) {
                        return true;
                    }
                } catch (Exception ignored) { }
            }
        }

        return false;
    }


    /**
     * Constructor 호출 이후, Destroy 호출 전에는 1번만 호출되어야 하는 초기화 군입니다.
     */
    protected void init(Context context) {


        // The settings are applied first, so the mSettings wrapper made below sees them already
        // configured.
        setDefaultWebSettings();
        setDefaultListeners();

        mSettings = new InAppWebViewSettings(getSettings());
        mRefCount++;

        // A placeholder that stays GONE; showTitleBar(false) embeds it in place of the real title
        // bar.
        mEmptyTitleBar = new View(context);
        mEmptyTitleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyTitleBar.setVisibility(GONE);
    }

    /**
     * Same parsing as hasJSAlertBug with a caller-chosen threshold; for example base 50 with
     * "Chrome/49.0" gives false and with "Chrome/50.1" gives true.
     */
    public boolean isChromeOverVersion(int base) {

        String userAgent = getSettings().getUserAgentString();
        int loc = userAgent.indexOf("Chrome/");
        if (loc > 0) {
            int locDot = userAgent.indexOf(".", loc + "Chrome/".length());
            if (locDot > 0) {
                String sVersion = userAgent.substring(loc + "Chrome/".length(), locDot);
                sVersion = sVersion.trim();
                try {
                    int version = Integer.parseInt(sVersion);
                    if (version >= base) {
                        return true;
                    }
                } catch (Exception ignored) { }
            }
        }

        return false;
    }

    @Override
    public boolean isCustomJSAlert() {
        return mCustomJSAlert;

    }

    @Override
    public boolean isFromAddView() {
        return bIsFromAddView;

    }

    protected void logUrl(String url, boolean isClick) {
        // Empty or null URLs are still recorded, as " [LOD]" or " null[LOD]", while script URLs
        // are skipped; the value goes into a static field shared by all instances, so the last
        // write wins.
        if (TextUtils.isEmpty(url)) {

        } else {

            if (isJSCommand(url)) {
                return;
            }
        }

        if (isClick) {
            WebEngineDataManager.placeholderText = " " + url + "[CLK]";
        } else {
            WebEngineDataManager.placeholderText = " " + url + "[LOD]";
        }
    }

    public void naverWebViewTitleBarHidden(View view) {
        // stub method
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After destroy nothing is drawn; otherwise the draw filter runs after the page is painted
        // and can draw on top of it.
        if (!bIsDestroyed) {
            super.onDraw(canvas);
            if (mDrawFilter != null) {
                mDrawFilter.onAfterDraw(canvas);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        // Forwards to the chrome client's own onHideCustomView and does nothing when no client is
        // set.
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).onHideCustomView();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Listeners see the raw over-scroll values; no scroll filter is applied before the
        // framework call.
        if (bIsDestroyed) return;

        if (null != mScrollChagnedListener) {
            mScrollChagnedListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
        if (mScrollChagnedListeners.size() > 0) {
            for (OnWebViewScrollChangedListener listener : mScrollChagnedListeners) {
                listener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        // Listeners get the raw coordinates and only the framework gets filtered ones; for example
        // if filterY maps 800 to 500, listeners see 800 while super receives 500.
        if (bIsDestroyed) return;

        if (null != mScrollChagnedListener) {
            mScrollChagnedListener.onScrollChanged(this, newX, newY, oldX, oldY);
        }
        if (mScrollChagnedListeners.size() > 0) {
            for (OnWebViewScrollChangedListener listener : mScrollChagnedListeners) {
                listener.onScrollChanged(this, newX, newY, oldX, oldY);
            }
        }

        if (mScrollFilter != null) {
            newX = mScrollFilter.filterX(newX);
            newY = mScrollFilter.filterY(newY);

        }
        super.onScrollChanged(newX, newY, oldX, oldY);

    }

    public void onSetEmbeddedTitleBar(View titleBar) {
        // stub method
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        // After destroy, size changes are not forwarded to listeners or to the framework.
        if (bIsDestroyed) return;

        if (null != mScrollChagnedListener) {
            mScrollChagnedListener.onSizeChanged(this, w, h, ow, oh);
        }
        if (mScrollChagnedListeners.size() > 0) {
            for (OnWebViewScrollChangedListener listener : mScrollChagnedListeners) {
                listener.onSizeChanged(this, w, h, ow, oh);
            }
        }

        super.onSizeChanged(w, h, ow, oh);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true after destroy consumes the event, so the framework never sees it.
        if (bIsDestroyed) return true;

        if (mTouchListener != null) {
            mTouchListener.onTouch(this, event);
        }

        return super.onTouchEvent(event);

    }

    @Override
    public boolean performClick() {

        // This and performLongClick report the click as handled after destroy without running any
        // click handlers.
        if (bIsDestroyed) return true;

        return super.performClick();
    }

    @Override
    public boolean performLongClick() {

        if (bIsDestroyed) return true;

        return super.performLongClick();
    }

    @Override
    public void removeFromParent() {
        // The parent must be a ViewGroup or null; any other parent type fails the cast.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void removeScrollChangeListener(OnWebViewScrollChangedListener listener) {
        mScrollChagnedListeners.remove(listener);
    }

    public WebBackForwardList restoreStateEx(Bundle inState) {

        // Both this and saveStateEx wrap the platform's back-forward list in the com.nhn.webkit
        // list type.
        return new InAppWebViewCompat.WebBackForwardListEx(restoreState(inState));

    }

    @Override
    public WebBackForwardList saveStateEx(Bundle outState) {

        return new InAppWebViewCompat.WebBackForwardListEx(saveState(outState));

    }

    @Override

    public void scrollTo(int x, int y) {
        if (bIsDestroyed) return;

        // The filter applies to every programmatic scroll here, including goTop, so goTop may end
        // somewhere other than 0,0.
        if (mScrollFilter != null) {
            x = mScrollFilter.filterX(x);
            y = mScrollFilter.filterY(y);

        }
        super.scrollTo(x, y);

    }

    public void selectAndCopyText() {

        // Tries three ways in turn: the hidden selectText method, then the hidden emulateShiftHeld
        // method, then a synthetic left-shift key-down dispatched to this view.
        try {
            java.lang.reflect.Method m = WebView.class.getMethod("selectText", new Class[]{});
            m.invoke(this, new Object[]{});

        } catch (Exception e) {

            try {
                Method api = WebView.class.getMethod("emulateShiftHeld", new Class[]{});
                api.invoke(this, new Object[]{});

            } catch (Exception shiftex) {

                KeyEvent sticky = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);

                sticky.dispatch(this);

            }

        }

    }

    /**
     * 새창이 열렸을때, 차일드 윈도우 일경우 WebView에 필요한 데이터를 셋팅
     */
    public void setChildWebViewInfo(Message resultMsg, int pId, int idx, String sUrl) {
        // resultMsg.obj must hold the platform WebViewTransport; when it is null, nothing is set.
        WebViewTransport transport = (WebViewTransport) resultMsg.obj;
        if (null != transport) {
            setTag(pId);
            // View.setTag(int, Object) takes only resource ids as keys, so idx must be one; the
            // boxed pId becomes the plain view tag.
            setTag(idx, sUrl);
            // Hands this view to the transport; the caller still has to send resultMsg for the new
            // window to use it.
            transport.setWebView(this);
        }
    }

    public void setDefaultListeners() {

        setOnTouchListener(mDefaultOnTouchListener);

    }

    @SuppressLint(value = "NewApi")
    public void setDefaultUserAgent(String sOverrideUserAgent) {
        // Appends a space and the option string to the current user agent, so a second call
        // appends it again; mCustomJSAlert is not recomputed.
        String naverOption = WebViewSettings.getNaverUserAgentKey(getContext(), sOverrideUserAgent, false, null);
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + naverOption);
    }

    @SuppressLint(value = "NewApi")
    public void setDefaultWebSettings() {
        android.webkit.WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        if (SystemInfo.isDisplayZoomControlsSupported()) {
            settings.setDisplayZoomControls(false);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        // EUC-KR is used only for pages that declare no charset.
        settings.setDefaultTextEncodingName("EUC-KR");
        if (SystemInfo.isPluginStateSupported()) {
            settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        }
        settings.setNeedInitialFocus(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);
        // Builds the database path from the package name under /data/data.
        settings.setDatabasePath("/data/data/" + getContext().getPackageName() + "/database");
        // Modern WebViews use the normal cache, and older ones load without the cache.
        if (SystemInfo.isModernWebView()) {
            settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        }
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollbarOverlay(true);
        if (!SystemInfo.isMediaPlaybackGestureUnsupported()) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Both multiple windows and script-opened windows start disabled.
        setOpenMultipleWindows(false, false);

        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Third-party cookies are accepted for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // A static call that affects every WebView in the process.
        WebView.enableSlowWholeDocumentDraw();

        // Runs last and reads the user agent as it stands at this point.
        mCustomJSAlert = hasJSAlertBug();
    }

    public void setDownloadListener(com.nhn.webkit.DownloadListener listener) {
        // Wraps the com.nhn.webkit listener so the platform can call it.
        super.setDownloadListener(new InAppWebViewCompat.DownloadListenerEx(listener));
    }

    public void setDrawFilter(InAppBaseWebViewDrawFilter drwaFilter) {
        mDrawFilter = drwaFilter;
    }

    protected boolean setFileCacheEnabled(boolean enable) {
        // Calls the hidden static CacheManager.setCacheDisabled with the inverted flag; returns
        // true only when the call succeeds and false when the class or method is absent.
        try {
            Class<?> cls = Class.forName("android.webkit.CacheManager");
            Method method = cls.getDeclaredMethod("setCacheDisabled", boolean.class);
            method.setAccessible(true);
            method.invoke(null, !enable);
            return true;
        } catch (Throwable t) {
            Logger.logError("NaverSearch", "Cache Reflection failed", t);
        }
        return false;
    }

    public void setFromAddView(boolean isFromAddView) {
        bIsFromAddView = isFromAddView;

    }

    public void setManualFocusEnabled(boolean enable) {
    }

    public void setOnGeoLocationAgreementListener(OnGeoLocationAgreementListener mListener) {
        // Each listener setter stores the listener on the current client; with no client it does
        // nothing, and setting a new client later loses listeners stored on the old one.
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mGeoLocationAgreementListener = mListener;
        }
    }

    public void setOnHttpAuthRequestListener(OnHttpAuthRequestListener mListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mHttpAuthRequestListener = mListener;
        }
    }

    public void setOnNaverLoginRequestHandler(OnNaverLoginRequestHandler mListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mLoginRequestHandler = mListener;
        }
    }
    
    @Override
    public void setOnPageLoadingListener(OnPageLoadingListener mPageLoadingListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mPageLoadingListener = mPageLoadingListener;
        }
    }

    public void setOnPopupWindowListener(final OnPopUpWindowListener mListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mPopUpWindowListener = mListener;
        }
    }

    public void setOnProgressChangedListener(final OnProgessChangedListener mListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mProgessChangedListener = mListener;
        }
    }

    public void setOnReceivedPageInfoListener(OnReceivedPageInfoListener mListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mReceivedPageInfoListener = mListener;
        }
    }

    @Override
    public void setOnRendererCrashListener(OnRendererCrashListener mRendererCrashListener) {
        // stub method
    }

    public void setOnScriptWindowListener(final OnScriptWindowListener mListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mScriptWindowListener = mListener;
        }
    }

    public void setOnUrlControlLister(OnFormSubmssionListener mUrlControlListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mUrlControlListener = mUrlControlListener;
        }
    }

    @Override
    public void setOnVideoCustomViewListener(final OnVideoCustomViewListener mListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mVideoCustomViewListener = mListener;
        }
    }

    public void setOnVisitedHistoryListener(OnVisitedHistoryListener mVisitedHistoryListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mVisitedHistoryListener = mVisitedHistoryListener;
        }
    }

    @SuppressWarnings(value = "deprecation")
    public void setOpenMultipleWindows(boolean bMuti, boolean bABam) {

        android.webkit.WebSettings settings = getSettings();
        // bMuti controls multiple-window support, and bABam controls whether scripts may open
        // windows automatically.
        settings.setSupportMultipleWindows(bMuti);
        settings.setJavaScriptCanOpenWindowsAutomatically(bABam);
    }

    public void setPageCache() {

        // First tries WebSettingsClassic, setting a page-cache capacity of 2 and a memory
        // property; if that class is missing, it sets only the capacity through
        // android.webkit.WebSettings, and failures on either path are just logged.
        if (SystemInfo.isPageCacheUnsupported()) return;

        try {
            Class<?> clazz = Class.forName("android.webkit.WebSettingsClassic");
            try {
                Method method = clazz.getMethod("setPageCacheCapacity", int.class);
                method.invoke(getSettings(), 2);
                method = clazz.getMethod("setProperty", String.class, String.class);
                method.invoke(getSettings(), "use_minimal_memory", "false");
            } catch (Exception e) {
                Logger.logException(e);
            }
        } catch (Exception e) {
            try {
                Method method = android.webkit.WebSettings.class.getMethod("setPageCacheCapacity", int.class);
                method.invoke(getSettings(), 2);
            } catch (Exception e2) {
                Logger.logException(e2);
            }
        }
    }

    /**
     * WebView의 Debug Mode 설정
     */
    public void setPageSourceDebug(boolean debugWebview, boolean setDebugUserAgent) {

        // Each enabling call creates a new HtmlLog under the same name, which replaces any earlier
        // one.
        if (debugWebview) {

            // Expose the HTML logger to JavaScript
            mHtmlLog = new HtmlLog();
            addJavascriptInterface(mHtmlLog, "HTMLOUT");

        } else {

            if (mHtmlLog != null) {
                removeJavascriptInterface("HTMLOUT");
                mHtmlLog = null;
            }
        }

        // The debug flag reaches only the current client; with no client set it is not recorded
        // there.
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mDebugScript = debugWebview;
        }

    }

    @Override
    public void setScrollChangeListener(OnWebViewScrollChangedListener mListener) {
        mScrollChagnedListener = mListener;

    }

    public void setScrollFilter(InAppBaseWebViewScrollFilter scrollFilter) {
        mScrollFilter = scrollFilter;
    }

    public void setTextZoom(boolean isLarge) {

        // Sets text zoom to 120 or 100 percent, and leaves it unchanged where text zoom is
        // unsupported.
        if (SystemInfo.isTextZoomSupported()) {

            if (isLarge) {

                getSettings().setTextZoom(120);

            } else {

                getSettings().setTextZoom(100);

            }

        }
    }

    public void setTitleBar(View titleBar) {
        // Ignores null and the bar already set. It embeds the bar through the hidden
        // setEmbeddedTitleBar where supported and otherwise adds it as a child; on failure
        // mTitleBar keeps its previous value.
        if ((titleBar != null) && (mTitleBar != titleBar)) {
            try {
                if (SystemInfo.isEmbeddedTitleBarSupported()) {
                    java.lang.reflect.Method m = WebView.class.getMethod("setEmbeddedTitleBar", new Class[]{View.class});
                    m.invoke(this, new Object[]{titleBar});
                } else {
                    addView(titleBar);
                }
                mTitleBar = titleBar;
                mIsTitleBarVisible = true;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void setToolbarOnTouchListener(OnTouchListener mListener) {
        mTouchListener = mListener;
    }

    @Override
    public void setWebChromeClient(final com.nhn.webkit.WebChromeClient client) {
        // The cast runs first, so a client of another type throws before either the field or the
        // platform client changes; null clears both.
        mWebChromeClient = (InAppWebChromeClient) client;
        super.setWebChromeClient((WebChromeClient) client);
    }

    @Override
    public void setWebViewClient(final com.nhn.webkit.WebViewClient client) {
        // Same rule as setWebChromeClient: the client must be an InAppBaseWebViewClient or null.
        mWebViewClient = (InAppBaseWebViewClient) client;
        super.setWebViewClient((WebViewClient) client);
    }

    public void setWebViewTag(String tag) {
        this.tag = tag;
    }

    public void showTitleBar(boolean show) {
        // With embedded title bars it swaps between the real bar and the empty placeholder;
        // otherwise it toggles the bar's visibility.
        if (mTitleBar == null) return;

        try {
            if (SystemInfo.isEmbeddedTitleBarSupported()) {
                java.lang.reflect.Method m = WebView.class.getMethod("setEmbeddedTitleBar", new Class[]{View.class});
                View target = show ? mTitleBar : mEmptyTitleBar;
                m.invoke(this, new Object[]{target});
            } else {
                mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            mIsTitleBarVisible = show;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Maps a requested scroll coordinate to the one actually used, per axis.
     */
    public interface InAppBaseWebViewScrollFilter {

        public int filterX(int x);

        public int filterY(int y);

    }

    /**
     * Called with the same canvas after the page has drawn.
     */
    public interface InAppBaseWebViewDrawFilter {

        public void onAfterDraw(Canvas canvas);

    }

    /**
     * Adapts a possibly null platform hit-test result, returning "" and -1 when there is none.
     */
    class HitTestResultEx implements com.nhn.webkit.WebView.HitTestResult {

        WebView.HitTestResult result;

        public HitTestResultEx(WebView.HitTestResult result) {
            this.result = result;
        }

        public String getExtra() {

            return result == null ? "" : result.getExtra();

        }

        public int getType() {

            return result == null ? -1 : result.getType();

        }

    }

}
