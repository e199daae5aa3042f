/*
 * Sets up an EPub3WebView for fixed-layout pages. It applies WebView settings, registers the
 * bridge under "androidBridge", installs the clients, and attaches touch and long-click listeners.
 * The touch listener turns horizontal swipes of more than 50 px into page turns. It passes other
 * taps to a GestureDetector, whose GestureListener records double taps in two shared atomic
 * fields. The listener then reads those fields to hide the bridge menu while the double-tap
 * timeout runs. configure must be called after construction, and it reads the navigator's current
 * item.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.touch.TapUpEventManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Configure a WebView
 *
 */
public class FixedWebViewConfigurator implements WebViewConfigurable {

    private EPub3ContentLoader contentLoader;
    private Context context;
    private EPub3Navigator navigator;
    private EPub3WebViewBridge webViewBridge;
    private ZoomDelegator zoomDelegator;
    private GestureDetector gestureDetector;
    /**
     * Set by GestureListener on a double tap, and cleared by the touch listener once the
     * double-tap timeout has passed.
     */
    private AtomicBoolean doubleTapPending;
    /**
     * Wall-clock milliseconds of the most recent double-tap callback, compared against
     * ViewConfiguration.getDoubleTapTimeout().
     */
    private AtomicLong lastDoubleTapTime;
    private TapUpEventManager tapUpEventManager;
    /**
     * Set by the long-click listener and reset on each ACTION_DOWN; while true, the touch listener
     * consumes events instead of passing them to the WebView.
     */
    private boolean longPressed;

    public FixedWebViewConfigurator(EPub3ContentView view, EPub3ContentLoader contentLoader, Context hostContext, EPub3Navigator navigator) {
        // With a null zoom delegator and a null tap manager, no WebChromeClient is installed and
        // swipes are consumed without turning a page.
        this(view, contentLoader, hostContext, null, navigator, null);
    }

    public FixedWebViewConfigurator(EPub3ContentView view, EPub3ContentLoader contentLoader, Context hostContext, ZoomDelegator zoomDelegator, EPub3Navigator navigator, TapUpEventManager tapUpEventManager) {
        this.contentLoader = contentLoader;
        this.context = hostContext;
        this.navigator = navigator;
        this.zoomDelegator = zoomDelegator;
        this.gestureDetector = new GestureDetector(hostContext, new GestureListener());
        this.doubleTapPending = new AtomicBoolean(false);
        this.lastDoubleTapTime = new AtomicLong(0);
        this.tapUpEventManager = tapUpEventManager;
        this.longPressed = false;
    }

    @Override
    public void configure(EPub3WebView webView) {
        // Kept in a field so the touch listener can toggle the menu on the same bridge that is
        // exposed to JavaScript below.
        this.webViewBridge = webView.bridge;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Overview mode and wide viewport are turned on for OS versions starting with "2.3" or
        // "4.4", or when the current item is a spread; getCurrentItem() must return non-null here.
        if (DeviceInfo.osVersion.startsWith("2.3") || DeviceInfo.osVersion.startsWith("4.4") || (navigator.isSpreadItem(navigator.getCurrentItem().getHref()) == true) ) {
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
        } else {
            webView.getSettings().setLoadWithOverviewMode(false);
            webView.getSettings().setUseWideViewPort(false);
        }
        webView.getSettings().setSupportZoom(false);
        webView.clearCache(true);
        webView.setDrawingCacheEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(false);
        webView.setLongClickable(false);

        webView.addJavascriptInterface(webViewBridge, "androidBridge");

        // Returning true from onConsoleMessage marks each console message as handled, so it is not
        // passed on to the default handling.
        if (zoomDelegator != null) {
            webView.setWebChromeClient (new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return true;
                }
            });
        }
        if (contentLoader != null) {
            webView.setWebViewClient(new EPub3WebViewClient(contentLoader, context, navigator, zoomDelegator));
        } else {
            webView.setWebViewClient(new WebViewClient());
        }

        webView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event, including ones consumed below, switches the zoom delegator
                // off.
                if (zoomDelegator != null) zoomDelegator.setEnabled(false);
                // MOVE events are consumed here, so the WebView never scrolls by dragging and the
                // gesture detector sees only DOWN and UP.
                if(event.getAction()==MotionEvent.ACTION_MOVE){
                    return true;
                } else if(event.getAction()==MotionEvent.ACTION_DOWN){
                    longPressed = false;
                    downX = event.getX();
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Swipe test on the horizontal distance: down at 300 and up at 200 gives 100,
                    // so turnPage(true). Up at 380 gives -80, so turnPage(false). Up at 330 gives
                    // -30, so neither, and the event falls through to tap handling.
                    if(downX - event.getX() > 50) {
                        if (tapUpEventManager != null) tapUpEventManager.turnPage(true);
                        return true;
                    } else if(downX - event.getX() < -50) {
                        if (tapUpEventManager != null) tapUpEventManager.turnPage(false);
                        return true;
                    }
                }

                gestureDetector.onTouchEvent(event);

                // Within the timeout after the last double-tap callback, the menu is hidden and
                // the event is consumed. With a 300 ms timeout and a double tap at t=1000, an
                // event at 1200 is consumed, while one at 1400 clears the flag and continues.
                if (doubleTapPending.get()) {
                    if (System.currentTimeMillis() - lastDoubleTapTime.get() > ViewConfiguration.getDoubleTapTimeout()) {
                        doubleTapPending.set(false);
                    } else {
                        webViewBridge.setMenuShowable (false);
                        return true;
                    }
                }
                webViewBridge.setMenuShowable (true);

                // After a long click, the rest of that gesture stays away from the WebView until
                // the next ACTION_DOWN resets the flag.
                if (longPressed)
                    return true;

                // Events that reach this point are handed to the WebView's own handling, and its
                // result becomes the listener's result.
                return v.onTouchEvent(event);
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Returning true consumes the long click, so no further long-click handling runs.
                longPressed = true;
                return true;
            }
        });
    }

    /**
     * onDoubleTapEvent also fires for events within the second tap, so the timestamp is refreshed
     * up to that tap's UP and the timeout counts from there.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            doubleTapPending.set(true);
            lastDoubleTapTime.set(System.currentTimeMillis());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            doubleTapPending.set(true);
            lastDoubleTapTime.set(System.currentTimeMillis());
            return true;
        }
    }
}
