/*
 * Manages one HorizontalPager of card pages, where each pager child index equals a page index.
 * Each slot starts as a blank placeholder View, is swapped for a WebView when the page is loaded,
 * and is swapped back when it is unloaded. pageStates tracks which slots hold a WebView, while the
 * navigator and the delegator's highlight and bookmark id lists record loaded and flipped pages
 * for other classes. Every WebView gets the same setup: link clicks are routed to video playback,
 * audio playback or card navigation, and page script can report back through the androidBridge
 * interface. setCardIndex must run before any load, because it allocates the state arrays and
 * reads the screen size.
 */
package com.naver.cardbook.api;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.etc.CustomWebView;
import com.naver.cardbook.api.etc.HorizontalPager;
import com.naver.cardbook.loader.Card;
import com.naver.cardbook.media.AudioPlayer;
import com.naver.cardbook.media.MediaStatus;

public class CardWebViewContainer implements ViewContainer {

    private CustomWebView customWebView;
     private Context context;
     private WebView previousWebView, nextWebView;
     private HorizontalPager pager;
     private int screenWidth;
     private int screenHeight;
     private CardbookListener listener;
    private NavigationDelegator navigationDelegator;
    /**
     * 0 means the slot holds a placeholder View and 1 means loadCardContent put a WebView there;
     * setScrollPosition resets a slot to 0.
     */
    private int[] pageStates;
    private boolean[] pageFlags;
    private AudioPlayer audioPlayer;

    private boolean empty(int pageIndex) {
        return pageStates[pageIndex] == 0;
     }


    /**
     * Adds size placeholders so that later removeViewAt and addView calls at a page index line up
     * with pager children; createWebView uses the screen size read here for every page.
     */
    private void initPages(int size) {
        pageStates = new int[size];
        pageFlags = new boolean[size];

        for (int pageIndex = 0; pageIndex < size; pageIndex++) {
            pager.addView(new View(context));
            pageStates[pageIndex] = 0;
            pageFlags[pageIndex] = false;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
    /**
     * Builds and loads a full-screen WebView whose id is pageId. When initial is true it is
     * inserted into the pager at pageId; otherwise the caller keeps it off the pager, as
     * setOrientation does.
     */
    private WebView createWebView(String path, int pageId, boolean flip, boolean initial, boolean withoutCrop) {
        WebView webView = new WebView(context);
        webView.setId(pageId);
        webView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenHeight));
        if(initial)
            pager.addView(webView, pageId);

        configureWebView(webView);

        // The initial scale is a percentage: a 1080-pixel-wide wide-ratio screen gives 1080 * 100
        // / 640 = 168, and a 1920-pixel-high screen of the other kind gives 1920 * 100 / 960 =
        // 200.
        if (ScreenRatio.isWideRatio(screenWidth, screenHeight)) {
            webView.setInitialScale(screenWidth * 100 / 640);
        } else {
            webView.setInitialScale(screenHeight * 100 / 960);
        }

        webView.loadUrl(path);

        // When flipping, and withoutCrop differs from the enabled state of the card at pageId + 1,
        // the card at pageId is toggled through setPageIndex before the pager scrolls.
        if (flip && withoutCrop != navigationDelegator.getNavigator().getCardAt(pageId + 1).isEnabled()) {
            setPageIndex(pageId);
        }

        if (flip) {
            pager.setCurrentScreen(pageId, true);
        }

        // Sets full-screen bounds right away, so the view has a size even when it is not added to
        // the pager.
        webView.layout(0, 0, screenWidth, screenHeight);
        return webView;
    }

    private void pauseAudio() {
        if (audioPlayer != null && audioPlayer.getStatus() == MediaStatus.AUDIO_START) {
            audioPlayer.pause();
        }
    }

    public CardWebViewContainer(Context context, HorizontalPager pager, NavigationDelegator navigationDelegator) {
        this.context = context;
        this.pager = pager;
        this.navigationDelegator = navigationDelegator;
        this.customWebView = new CustomWebView(context);
    }
    /**
     * JavaScript must stay enabled, because both the androidBridge interface and the javascript:
     * call in onPageFinished depend on it.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.rgb(0, 0, 0));
        webView.getSettings().setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);

        webView.addJavascriptInterface(new AndroidBridge(), "androidBridge");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true; // logcat에 출력하지 않음
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // Returning true for every URL stops the WebView from navigating on its own. Each
            // click is routed here by scheme and then reported as "cdv.link".
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("video://")) {
                    listener.playVideo(PathResolver.resolveVideoUrl(url, navigationDelegator.getPageCount()));
                } else if (url.startsWith("audio://")) {
                    // Clicking the same audio URL calls play() on the existing player. A player
                    // created by updateMediaStatus has an empty id, so the first audio click
                    // replaces it.
                    if (audioPlayer == null || !url.equals(audioPlayer.getAudioId())) {
                        audioPlayer = new AudioPlayer(url, listener, webView, navigationDelegator);
                    }

                    audioPlayer.play();
                } else {
                    // Navigator pages are 1-based while pager slots are 0-based, hence the minus
                    // one; setZoomLevel then loads the neighbouring slots.
                    navigationDelegator.getNavigator().selectByUrl(url);
                    int pageIndex = navigationDelegator.getNavigator().getCurrentPage() - 1;
                    loadCardContent(pageIndex, url, true, true);
                    setZoomLevel(pageIndex);
                }
                listener.sendClickEvent("cdv.link");
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the view id, which createWebView set to the page index;
                // AndroidBridge.setScrollContentExist compares an id of that form with the current
                // slot.
                webView.loadUrl("javascript:getScrollContentExist(" + view.getId() + ", " + navigationDelegator.getNavigator().isFrontPage(url) + ");");
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            // Returns false so the WebView still handles the touch itself; the listener only
            // receives the ACTION_UP coordinates.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onTouchUp(x, y);
                }
                return false;
            }
        });
    }

    @Override
    public CustomWebView getCustomWebView() {
        return customWebView;
    }

    /**
     * JavascriptInterface methods run on the WebView's bridge thread, not the UI thread, so the
     * report is posted to the pager's UI thread before it touches the navigator or the listener.
     */
    private class AndroidBridge {
        /**
         * Stores the scroll and crop result for card id in the navigator. A fullscreen change is
         * reported only when id is the current pager slot and that card's enabled state equals
         * existScrollArea.
         */
        @JavascriptInterface
        public void setScrollContentExist(final int id, final boolean existScrollArea, final boolean fullScreenCrop) {
            pager.post(new Runnable() {
                @Override
                public void run() {
                    navigationDelegator.getNavigator().setCardFlip(id, existScrollArea, fullScreenCrop);
                    if (navigationDelegator.getNavigator().getCurrentPage() - 1 == id) {
                        if (navigationDelegator.getNavigator().current().isEnabled() == existScrollArea) {
                            listener.onFullscreenChanged(fullScreenCrop);
                        }
                    }
                }
            });
        }
    }


    /**
     * Toggles the enabled state of the card at pageIndex. When it ends up disabled, the index is
     * added to the bookmark ids, which CardbookViewerImpl re-enables and unloads once the pager is
     * more than one slot away.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        // pageFlip
        navigationDelegator.getNavigator().setCardEnabled(pageIndex, !navigationDelegator.getNavigator().isCardEnabled(pageIndex));
        if (!navigationDelegator.getNavigator().isCardEnabled(pageIndex)) {
            navigationDelegator.addBookmarkId(pageIndex);
        }
    }

    /**
     * Unloads a slot: its view is replaced by a placeholder and its state reset to 0, so the next
     * loadCardContent for that slot creates a fresh WebView.
     */
    @Override
    public void setScrollPosition(int pageId) {
        pageStates[pageId] = 0;
        pager.removeViewAt(pageId);
        View view = new View(context);
        pager.addView(view, pageId);
    }

    @Override
    public void setCardIndex(int size) {
        initPages(size);
    }

    /**
     * Preloads the neighbours of pageIndex without flipping. The card at pageIndex + 2 goes into
     * slot pageIndex + 1 and the card at pageIndex into slot pageIndex - 1, each with its front
     * URL; for pageIndex 3 that puts cards 5 and 3 into slots 4 and 2. A null card skips its side.
     */
    @Override
    public void setZoomLevel(int pageIndex) {

        int rightPageCardIndex = pageIndex + 2;
        if (navigationDelegator == null || navigationDelegator.getNavigator() == null) {
            return;
        }
        Card rightPageCard = navigationDelegator.getNavigator().getCardAt(rightPageCardIndex);
        Card currentPageCard = navigationDelegator.getNavigator().getCardAt(pageIndex);
        if (rightPageCard != null) {
            loadCardContent(pageIndex + 1, rightPageCard.prefixFrontUrl(PathResolver.getCardsRootUrl(navigationDelegator.getPageCount())), false, false);
        }
        if (currentPageCard != null) {
            loadCardContent(pageIndex - 1, currentPageCard.prefixFrontUrl(PathResolver.getCardsRootUrl(navigationDelegator.getPageCount())), false, false);
        }
    }



    /**
     * The current slot must hold a WebView for the cast to succeed. A player with an empty id is
     * created only when none exists yet, and in both cases it receives the new status.
     */
    @Override
    public void updateMediaStatus(MediaStatus status) {
        WebView split = (WebView) pager.getPageView(navigationDelegator.getNavigator().getCurrentPage() - 1);

        if (audioPlayer == null)
            audioPlayer = new AudioPlayer("", listener, split, navigationDelegator, status);

        audioPlayer.setStatus(status);
    }



    @Override
    public WebView getFrontView() {
        return nextWebView;
    }

    @Override
    public WebView getBackView() {
        return previousWebView;
    }

    /**
     * orientation is used as a page index. For an enabled card, the pager's WebView becomes the
     * front view and a new off-pager WebView loads the back URL; otherwise the pager's view
     * becomes the back view and a new WebView loads the front URL.
     */
    @Override
    public void setOrientation(int orientation) {
        if (navigationDelegator.getNavigator().isCardEnabled(orientation)) {
            nextWebView = (WebView) pager.getPageView(orientation);
            String path = navigationDelegator.getNavigator().current().prefixBackUrl(PathResolver.getCardsRootUrl(navigationDelegator.getPageCount()));
            previousWebView = createWebView(path, orientation, false, false, false);
        } else {
            previousWebView = (WebView) pager.getPageView(orientation);
            String path = navigationDelegator.getNavigator().current().prefixFrontUrl(PathResolver.getCardsRootUrl(navigationDelegator.getPageCount()));
            nextWebView = createWebView(path, orientation, false, false, true);
        }
    }

    /**
     * An empty slot gets a new WebView and is added to the highlight ids, which CardbookViewerImpl
     * unloads when far away. A slot that is already loaded keeps its content and ignores url; it
     * is only scrolled into view when flip is set. Playing audio is paused in every case.
     */
    @Override
    public void loadCardContent(int pageIndex, String url, boolean flip, boolean withoutCrop) {

        if (empty(pageIndex)) {
            pager.removeViewAt(pageIndex);
            createWebView(url, pageIndex, flip, true, withoutCrop);
            pageStates[pageIndex] = 1;
            navigationDelegator.addHighlightId(pageIndex);
        } else if (flip) {
            pager.setCurrentScreen(pageIndex, true);
        }
        pauseAudio();
    }

    /**
     * Must be set before any WebView callback fires, because those callbacks use the listener
     * without a null check.
     */
    @Override
    public void setListener(CardbookListener listener) {
        this.listener = listener;
    }
}
