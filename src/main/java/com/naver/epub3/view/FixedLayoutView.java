/*
 * Shows fixed-layout EPUB pages as two side-by-side web views inside a zoomable stack: a zoom view
 * wraps a container frame, which wraps a capture frame holding this LinearLayout (the web view
 * pair) and an image view. The constructor creates every view and helper, sizes them from the view
 * port, assembles the hierarchy and then configures each web view. Content loads through
 * loadContent2, which moves the navigator, records the active page of the pair in the fixed
 * navigator and hands both web views to a PrepagedContentsLoader. Each web view's bridge reports
 * back through onPairedPageLoaded, and every second report builds the page info sent to the viewer
 * listener. The waiting decorator made in buildViewHierarchy serves as both loading and animation
 * listener and, when ready, applies either rotation fitting or the display size.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.epub3.api.AnimationLayoutConfigurator;
import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3PreviewLoader;
import com.naver.epub3.api.FixedAnimationChangeListener;
import com.naver.epub3.api.FixedContentsLoadingListener;
import com.naver.epub3.api.FixedLayoutWaitingDecorator;
import com.naver.epub3.api.PageBitmapProviderSetter;
import com.naver.epub3.api.PageMover;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.ResourceCleaner;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.FixedBookmarkMaker;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.loader.PrepagedContentsLoader;
import com.naver.epub3.view.preview.FixedContentCaptureManager;
import com.naver.epub3.view.search.EmptySearchXHTMLContentDelegator;
import com.naver.epub3.view.search.SearchXHTMLContent;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.view.waiting.PageMoveWaitingDecorator;
import com.naver.epub3.view.waiting.PageTransitionWaitingDecorator;
import com.naver.epub3.view.waiting.WaitingDecorator;
import com.naver.epub3.view.waiting.WaitingDecoratorFactory;
import com.naver.epub3.webview.WebViewExecutionController;

/**
 * View for showing fixed layout content as a pair of web views.
 */
public class FixedLayoutView extends LinearLayout implements EPub3ContentView, PageLoadingInfoListener,
        EPub3ContentLoader, EPub3PreviewLoader, ZoomSizeChangeListener, ResourceCleaner,
        FixedPairedViewLoadable {

    /**
     * Added to the capture frame after this view, so it is drawn above the pages; setPageVisible
     * sizes it and updateBackground gives it the configured foreground drawable.
     */
    private ImageView backgroundImageView;

    private EPub3Navigator mEPub3Navigator;
    private EPub3ViewerListener mEPub3ViewerListener;

    /**
     * Counts onPairedPageLoaded calls; reaching 2 builds the page info and resets it to 0.
     */
    private int pageInfoCallCount = 0;

    /**
     * The two web views get ids 1 and 2 in setupWebView and sit in the horizontal pair container.
     */
    private EPub3WebView primaryWebView;
    private EPub3WebView secondaryWebView;

    private Context context;

    /**
     * True from construction until the waiting decorator's ready callback takes its non-rotation
     * branch; while true, onPortraitSizeSet never reports a rotation.
     */
    private boolean firstLoading;
    /**
     * Set by onPortraitSizeSet and read by the ready callback to choose between fitting the zoom
     * and applying the display size.
     */
    private boolean fromRotation;

    private ViewPort viewPort;

    private PathGenerator pathGenerator;

    /**
     * True when the current item's spread is 0 (loadContent2) or the loading status is not 1; it
     * picks which bridge gets the page mover and which zoom updateZoomForPage restores.
     */
    private boolean firstPageActive;

    private FixedCaptureFrameLayout captureFrameLayout;

    /**
     * Null until onBeforeHide stores a lock; onSizeChanged signals it after notifying the
     * animation listener.
     */
    PrePostJobFinishLock prePostJobFinishLock = null;

    /**
     * Both listeners are set to the same FixedLayoutWaitingDecorator, and only inside the factory
     * given to addWaitingViews, so loadContent2 and onSizeChanged need that factory to have run.
     */
    protected FixedContentsLoadingListener contentsLoadingListener;
    protected FixedAnimationChangeListener animationChangeListener;

    private TapUpEventManager tapUpEventManager;

    private FixedContentCaptureManager contentCaptureManager;

    private EPub3ViewerConfiguration viewerConfiguration;
    private EPub3ViewerLayout viewerLayout;

    private ZoomViewListener zoomViewListener;
    private LinearLayout webViewPairContainer;

    private FrameLayout containerFrameLayout;

    /**
     * Told of every web view report in onPairedPageLoaded and built around the page navigation
     * listener.
     */
    private PairedWebViewLoadChecker pairedWebViewLoadChecker;

    /**
     * Null until the end of buildViewHierarchy, which is why setupWebView, which passes it to each
     * configurator, runs after it.
     */
    private ZoomDelegator zoomDelegator;
    private ZoomView zoomView;

    private AnimationLayoutConfigurator animationLayoutConfigurator;

    public FixedLayoutView(final Context context, final EPub3Navigator mEPub3Navigator,
                           final EPubEntryFileReader ePubEntryFileReader, final WebViewExecutionController webViewExecutionController,
                           final EPub3ViewerListener mEPub3ViewerListener, final ViewPort viewPort,
                           final PathGenerator pathGenerator, final TapUpEventManager tapUpEventManager,
                           final EPub3ViewerConfiguration viewerConfiguration,
                           final EPub3ViewerLayout viewerLayout,
                           ToCItem[] internalItems, PageBitmapProviderSetter pageBitmapProviderSetter,
                           PageNavigationListener pageNavigationListener,
                           final AnimationLayoutConfigurator animationLayoutConfigurator) {
        super(context);
        this.context = context;
        this.mEPub3ViewerListener = mEPub3ViewerListener;
        this.mEPub3Navigator = mEPub3Navigator;
        this.viewPort = viewPort;
        this.pathGenerator = pathGenerator;
        this.firstPageActive = false;
        this.firstLoading = true;
        this.fromRotation = false;
        this.tapUpEventManager = tapUpEventManager;
        this.viewerConfiguration = viewerConfiguration;
        this.viewerLayout = viewerLayout;

        this.animationLayoutConfigurator = animationLayoutConfigurator;

        // initViews must come first because setPageVisible and buildViewHierarchy use the views it
        // creates; buildViewHierarchy then creates zoomDelegator, which setupWebView needs.
        initViews(context, ePubEntryFileReader, webViewExecutionController, mEPub3Navigator,
                pageBitmapProviderSetter, pageNavigationListener);

        // basic layout information
        setPageVisible(true);

        buildViewHierarchy();
        setupWebView(primaryWebView, 1);
        setupWebView(secondaryWebView, 2);
    }

    // accessors used by the waiting decorator callbacks
    static EPub3Navigator getNavigator(FixedLayoutView fixedLayoutView) {
        return fixedLayoutView.mEPub3Navigator;
    }

    static FixedCaptureFrameLayout getCaptureFrameLayout(FixedLayoutView fixedLayoutView) {
        return fixedLayoutView.captureFrameLayout;
    }

    /**
     * The ready callback reads the field through this accessor when it runs, which matters because
     * zoomDelegator is assigned only after the callback has been created.
     */
    static ZoomDelegator getZoomDelegator(FixedLayoutView fixedLayoutView) {
        return fixedLayoutView.zoomDelegator;
    }

    private void buildViewHierarchy() {
        // view hierarchy of fixed layout contents.
        // [zoom view] > [container frame layout] > [capture layout] > [base layout] > [image view<->paired wv]

        FrameLayout.LayoutParams layoutParamsMM = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // webviews
        LinearLayout primaryWebViewContainer = new LinearLayout(context);
        primaryWebViewContainer.setLayoutParams(layoutParamsMM);
        LinearLayout secondaryWebViewContainer = new LinearLayout(context);
        secondaryWebViewContainer.setLayoutParams(layoutParamsMM);

        primaryWebViewContainer.addView(primaryWebView);
        secondaryWebViewContainer.addView(secondaryWebView);

        webViewPairContainer.addView(primaryWebViewContainer);
        webViewPairContainer.addView(secondaryWebViewContainer);

        // The pair container is this view's only child; setPageVisible sets this view to vertical
        // orientation.
        addView(webViewPairContainer);

        // frames
        FrameLayout.LayoutParams layoutParamsCenter = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParamsCenter.gravity = Gravity.CENTER;

        // The configurator attaches the container with match-parent, centered parameters.
        animationLayoutConfigurator.attachView(containerFrameLayout, layoutParamsCenter);

        // Order inside the frame sets drawing order: pages first, then the image over them.
        captureFrameLayout.addView(this);
        captureFrameLayout.addView(backgroundImageView);

        containerFrameLayout.addView(captureFrameLayout, layoutParamsMM);

        animationLayoutConfigurator.addWaitingViews(containerFrameLayout, layoutParamsMM, new WaitingDecoratorFactory() {
            @Override
            public WaitingDecorator create(PageMoveWaitingDecorator pageMoveWaitingDecorator, PageTransitionWaitingDecorator pageTransitionWaitingDecorator) {
                FixedLayoutWaitingDecorator waitingDecorator = new FixedLayoutWaitingDecorator(
                        pageMoveWaitingDecorator, pageTransitionWaitingDecorator,
                        getCaptureFrameLayout(FixedLayoutView.this),
                        new Runnable() {
                            @Override
                            public void run() {
                                getZoomDelegator(FixedLayoutView.this).markReady();

                                // After a rotation into portrait the zoom fits to an edge, in
                                // right-to-left books chosen by whether the first page is active
                                // and otherwise by whether the second page is not; after a
                                // rotation into landscape the pair is centered.
                                if (isFromRotation()) {
                                    if (getNavigator(FixedLayoutView.this).getFixedNavigator().isPortrait()) {
                                        if (getNavigator(FixedLayoutView.this).isRightToLeft()) {
                                            getZoomDelegator(FixedLayoutView.this).fitToEdge(
                                                    getNavigator(FixedLayoutView.this).getFixedNavigator().isFirstPageActive());
                                        } else {
                                            getZoomDelegator(FixedLayoutView.this).fitToEdge(
                                                    !getNavigator(FixedLayoutView.this).getFixedNavigator().isSecondPageActive());
                                        }
                                    } else {
                                        getZoomDelegator(FixedLayoutView.this).fitToCenter();
                                    }
                                } else {
                                    // apply the display size, then leave the first-loading state
                                    getZoomDelegator(FixedLayoutView.this).updateDisplaySize(getNavigator(
                                            FixedLayoutView.this).getFixedNavigator().getDisplaySize());

                                    // Once false, onPortraitSizeSet compares the stored and new
                                    // orientation instead of forcing fromRotation to false.
                                    setFirstLoading(false);
                                }
                            }
                        });

                // The same decorator object receives loading notices and animation changes.
                contentsLoadingListener = waitingDecorator;
                animationChangeListener = waitingDecorator;
                return waitingDecorator;
            }
        });

        zoomView.addView(containerFrameLayout);

        // The zoom listener was created in initViews before the zoom view it belongs to, so the
        // delegator is given to it only now.
        zoomDelegator = new ZoomDelegator(zoomView, mEPub3Navigator, FixedLayoutView.this);
        (((ZoomViewListenerImpl) zoomViewListener)).setZoomDelegator(zoomDelegator);
    }

    /**
     * Height comes from reducedHeight of the page size; setPageVisible replaces the
     * horizontal-only gravity with full centering.
     */
    private FrameLayout.LayoutParams createPageLayoutParams(int width, int height) {
        return new FrameLayout.LayoutParams(75,
                FixedContentWebViewLayoutSizeManager.reducedHeight(width, height),
                Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Creates every child view and helper but attaches none; buildViewHierarchy wires them
     * together. Both web views share one bridge factory whose bridges report loads back to this
     * view.
     */
    private void initViews(final Context context, final EPubEntryFileReader ePubEntryFileReader,
                           final WebViewExecutionController webViewExecutionController, final EPub3Navigator mEPub3Navigator,
                           PageBitmapProviderSetter pageBitmapProviderSetter, PageNavigationListener pageNavigationListener) {
        contentCaptureManager = new FixedContentCaptureManager(this, context, mEPub3Navigator,
                webViewExecutionController, viewPort, mEPub3ViewerListener, ePubEntryFileReader, pathGenerator,
                viewerConfiguration, viewerLayout);

        FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webViewPairContainer = new LinearLayout(context);

        pairedWebViewLoadChecker = new PairedWebViewLoadChecker(pageNavigationListener);

        FixedWebViewBridgeFactoryImpl fixedWebViewBridgeFactory = new FixedWebViewBridgeFactoryImpl(context, this,
                mEPub3Navigator, mEPub3ViewerListener, tapUpEventManager, viewPort);

        primaryWebView = new EPub3WebView(context, mEPub3Navigator, ePubEntryFileReader, webViewExecutionController,
                fixedWebViewBridgeFactory, this.pathGenerator, viewerConfiguration);
        secondaryWebView = new EPub3WebView(context, mEPub3Navigator, ePubEntryFileReader, webViewExecutionController,
                fixedWebViewBridgeFactory, this.pathGenerator, viewerConfiguration);

        // ZoomView takes its listener in the constructor, so the listener must exist first.
        zoomViewListener = new ZoomViewListenerImpl(tapUpEventManager, mEPub3Navigator, this);
        zoomView = new ZoomView(context, zoomViewListener);
        zoomView.setLayoutParams(webViewLayoutParams);

        backgroundImageView = new ImageView(context);
        captureFrameLayout = new FixedCaptureFrameLayout(context, pageBitmapProviderSetter,
                animationLayoutConfigurator);

        containerFrameLayout = new FixedContainerFrameLayout(context);
    }

    /**
     * Assigns the view id and applies a FixedWebViewConfigurator built with this view, the zoom
     * delegator, the navigator and the tap manager.
     */
    private void setupWebView(EPub3WebView epubWebView, int webViewIndex) {
        epubWebView.setId(webViewIndex);

        FixedWebViewConfigurator fixedWebViewConfigurator = new FixedWebViewConfigurator(epubWebView, this,
                context, zoomDelegator, mEPub3Navigator, tapUpEventManager);
        fixedWebViewConfigurator.configure(epubWebView);
    }

    /**
     * The configured background drawable goes on the container, with gray as fallback; a
     * foreground drawable, if set, becomes the image's background, and without one the image keeps
     * what it had.
     */
    private void updateBackground() {
        if (viewerConfiguration.getBackgroundDrawable() != null) {
            containerFrameLayout.setBackgroundDrawable(viewerConfiguration.getBackgroundDrawable());
        } else {
            containerFrameLayout.setBackgroundColor(Color.GRAY);
        }

        if (viewerConfiguration.getForegroundDrawable() != null) {
            backgroundImageView.setBackgroundDrawable(viewerConfiguration.getForegroundDrawable());
        }
    }


    //-- EPubContentView
    @Override
    public void setPageVisible(boolean isVisible) {
        // orientation set (Landscape or portrait)
        int innerWidth = FixedContentWebViewLayoutSizeManager.widthForPort(viewPort);
        // Content size comes from the view port (width from widthForPort, height from
        // heightForWidth), and the zoom view gets both the screen size and this content size.
        int innerHeight = FixedContentWebViewLayoutSizeManager.heightForWidth(viewPort);

        zoomView.setScreenSize(DeviceInfo.screenWidth, DeviceInfo.screenHeight);
        zoomView.setContentSize(innerWidth, innerHeight);

        EPubLogger.debug("screensize", "w=" + innerWidth + ", h=" + innerHeight + ", sw="
                + DeviceInfo.screenWidth + ", sh=" + DeviceInfo.screenHeight);

        FrameLayout.LayoutParams fixedLayoutViewParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        setLayoutParams(fixedLayoutViewParams);

        // background image centered behind the pages
        FrameLayout.LayoutParams bgImagePagePanels = createPageLayoutParams(innerWidth, innerHeight);
        // Overrides the horizontal-only gravity from createPageLayoutParams so the image is
        // centered both ways.
        bgImagePagePanels.gravity = Gravity.CENTER;
        backgroundImageView.setLayoutParams(bgImagePagePanels);

        updateBackground();

        // here are two webviews in one webview pair container
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        // Weight 1.0 and horizontal orientation place the two web views side by side.
        webViewPairContainer.setLayoutParams(linearLayoutParams);
        webViewPairContainer.setOrientation(HORIZONTAL);

        // Both web views share this one LayoutParams object, so they always get the same size.
        LinearLayout.LayoutParams webViewLayoutParams = FixedContentWebViewLayoutSizeManager.createLayoutParams(innerWidth, innerHeight);

        primaryWebView.setLayoutParams(webViewLayoutParams);
        secondaryWebView.setLayoutParams(webViewLayoutParams);

        primaryWebView.setInitialScale(primaryWebView.getPageIndex(viewPort, webViewLayoutParams.width, webViewLayoutParams.height));
        secondaryWebView.setInitialScale(secondaryWebView.getPageIndex(viewPort, webViewLayoutParams.width, webViewLayoutParams.height));

        // The container reuses the wrap-content, centered parameters of this view.
        containerFrameLayout.setLayoutParams(fixedLayoutViewParams);

        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onMarkupInitialized() {
        // do nothing here
    }

    @Override
    public void onReflowInitialized() {
        // do nothing here
    }

    @Override
    public void runScript(String jsCode) {
        // The same script is loaded as a javascript: URL into both web views, so it runs once per
        // page of the pair.
        EPubLogger.debug("FixedLayoutView", "executeJavascript = " + jsCode);
        primaryWebView.loadUrl("javascript:" + jsCode);
        secondaryWebView.loadUrl("javascript:" + jsCode);
    }

    @Override
    public void loadContent2(String repoRelativePath) {
        // Notifies the waiting decorator before the navigator moves.
        contentsLoadingListener.onContentsLoaded();

        mEPub3Navigator.moveToItemContaining(repoRelativePath);
        primaryWebView.clearSearchView();
        secondaryWebView.clearSearchView();
        // Spread 0 on the current item marks the first page active; the flag is mirrored into the
        // fixed navigator.
        firstPageActive = mEPub3Navigator.getCurrentItem().getSpread() == 0;
        mEPub3Navigator.getFixedNavigator().setFirstPageActive(firstPageActive);

        PrepagedContentsLoader prepagedContentsLoader = new PrepagedContentsLoader(
                mEPub3Navigator, primaryWebView, secondaryWebView, repoRelativePath, pathGenerator);
        prepagedContentsLoader.load(this);
    }

    /**
     * The lock is ignored; only the zoom for the active page is restored.
     */
    @Override
    public void onBeforeShow(PrePostJobFinishLock prePostJobFinishLock) {
        updateZoomForPage();
    }

    /**
     * Keeps the lock so the next onSizeChanged can notify the animation listener and signal it.
     */
    @Override
    public void onBeforeHide(PrePostJobFinishLock prePostJobFinishLock) {
        this.prePostJobFinishLock = prePostJobFinishLock;
    }


    @Override
    public void moveToFirstPage() {
        // do nothing
    }

    @Override
    public void loadContentWithMover(String contentRelativePath, PageMover pageMover) {
        // loadContent2 runs first because it sets firstPageActive, which chooses the bridge that
        // gets the mover.
        loadContent2(contentRelativePath);
        if (firstPageActive) {
            primaryWebView.bridge.setPageMover(pageMover);
        } else {
            secondaryWebView.bridge.setPageMover(pageMover);
        }
    }

    //-- PageLoadingInfoListener
    @Override
    public void onPairedPageLoaded(int webViewId, int htmlIndex) {
        // FixedWebViewBridge reports -1 as webViewId and the fixed navigator's visibleMin as
        // htmlIndex; every report reaches the load checker, but only every second one builds page
        // info.
        pageInfoCallCount++;
        pairedWebViewLoadChecker.onWebViewLoaded(webViewId);

        // proceeds once both web views of the pair have reported
        if (pageInfoCallCount == 2) {
            EPub3PageInfo pageInfo;
            // Only the second report's htmlIndex is used; for example htmlIndex 4 gives
            // pagesInChapter 5.
            int pagesInChapter = htmlIndex + 1;

            int visibleMin = mEPub3Navigator.getFixedNavigator().getVisibleMin();
            int visibleMax = mEPub3Navigator.getFixedNavigator().getVisibleMax();
            EPubLogger.debug("setPageInfo", "makeBookmarkUri visibleMin=" + visibleMin + " visibleMax=" + visibleMax);

            // With earlier page info, the bookmark URI is rebuilt from the visible range and the
            // previous bookmark URI, and the previous cfi and visible pages carry over; without it
            // the page info holds only index, item count and page count.
            if (mEPub3Navigator.getPageInfo() != null) {
                String bookmarkUri = new FixedBookmarkMaker(
                        visibleMin,
                        visibleMax,
                        new BookmarkUri(mEPub3Navigator.getPageInfo().getBookmarkUri())).build().getCfi();

                EPubLogger.debug("setPageInfo", "before Object: " + mEPub3Navigator.getPageInfo());

                pageInfo = new EPub3PageInfo(
                        htmlIndex,
                        mEPub3Navigator.getItemCount(),
                        pagesInChapter,
                        "",
                        false,
                        mEPub3Navigator.getPageInfo().getCfi(),
                        mEPub3Navigator.getFixedNavigator().getVisiblePages());
                pageInfo.setBookmarkUri(bookmarkUri);
            } else {
                EPubLogger.debug("setPageInfo", "makeBookmarkUri visibleMin and Max is not defined yet!!");

                pageInfo = new EPub3PageInfo(
                        htmlIndex,
                        mEPub3Navigator.getItemCount(),
                        pagesInChapter,
                        "",
                        false);
            }

            pageInfo.setNavigator(mEPub3Navigator);
            mEPub3Navigator.setPageInfo(pageInfo);

            EPubLogger.debug("setPageInfo", "after Object: " + mEPub3Navigator.getPageInfo());

            // Reset so the next pair of reports starts a fresh count.
            pageInfoCallCount = 0;

            mEPub3Navigator.getFixedNavigator().setPendingPath("");

            // The page-move end log and the page info notice go out once per pair of reports.
            SPLogManager.logPageMove(mEPub3ViewerListener, SPLogType.PAGE_MOVE_END);
            mEPub3ViewerListener.onPageInfoChanged(pageInfo, mEPub3Navigator.hasLocationHistory());
        }
    }

    @Override
    public void onPageLoadingInfo(int loadingStatus) {
        // Status 1 clears firstPageActive and every other value sets it; the result is mirrored
        // into the fixed navigator.
        if (loadingStatus == 1) {
            firstPageActive = false;
        } else {
            firstPageActive = true;
        }

        mEPub3Navigator.getFixedNavigator().setFirstPageActive(firstPageActive);
    }

    @Override
    public void loadContent(String contentRelativePath) {
        // do nothing
    }

    @Override
    public boolean loadContentAt(String contentRelativePath, PageMover pageMover) {
        // Unlike loadContentWithMover, the page mover is not passed on, and the result is true for
        // every path.
        loadContent2(contentRelativePath);
        return true;

    }

    @Override
    public boolean hasContent(String contentRelativePath) {
        // Answers by loading the path through loadContent2 and returns true for every path.
        loadContent2(contentRelativePath);
        return true;
    }

    @Override
    public void onSizeChanged(float currentScale) {
        // Acts only once onBeforeHide has stored a lock; the field is not reset here, so each
        // later size change notifies and signals again.
        if (prePostJobFinishLock != null) {
            this.animationChangeListener.onAnimationChanged();
            this.prePostJobFinishLock.signalDone();
        }
    }

    @Override
    public String getContentRootDir() {
        return null;
    }

    @Override
    public EPub3PageInfo getCurrentPageInfo() {
        // Reads from the web view of the active page: secondary when the fixed navigator says the
        // second page is active, otherwise primary.
        if (mEPub3Navigator.getFixedNavigator().isSecondPageActive()) {
            return secondaryWebView.getCurrentPageInfo();
        } else {
            return primaryWebView.getCurrentPageInfo();
        }
    }

    @Override
    public int getDynamicScale() {
        return 0;
    }

    @Override
    public EPub3WebViewBridge getEPub3WebViewBridge() {
        return null;
    }

    @Override
    public View getView() {
        // The zoom view is the root of the hierarchy, so callers embed it rather than this view.
        return zoomView;
    }

    @Override
    public int getWebViewHeight() {
        return 0;
    }

    @Override
    public int getWebViewWidth() {
        return 0;
    }

    @Override
    public void loadDataWithBaseURL(String url, String data, String mimeType,
                                    String encoding, String historyUrl) {
        // skip
    }

    @Override
    public void loadUrl(String url) {
        // skip
    }

    @Override
    public void setInitialScale(int scaleInPercent) {
        // skip
    }

    @Override
    public void setSearchHiddenWebView(SearchXHTMLContent hiddenWebView) {
        // Both web views get the same hidden search content.
        secondaryWebView.setSearchHiddenWebView(hiddenWebView);
        primaryWebView.setSearchHiddenWebView(hiddenWebView);
    }

    @Override
    public void setViewHeight(int height) {
        //do nothing
    }

    @Override
    public void setViewWidth(int width) {
        // do nothing
    }

    //-- Etc
    @Override
    public void onPortraitSizeSet(boolean portraitSizeSetted, boolean landscapeSizeSetted) {
        // During first loading a size change never counts as rotation; afterwards it does when the
        // new portrait flag differs from the stored one, e.g. stored true and portraitSizeSetted
        // false gives fromRotation true. The stored flag is updated only after the comparison, and
        // landscapeSizeSetted is only logged.
        if (firstLoading) {
            setFromRotation(false);
        } else {
            setFromRotation(mEPub3Navigator.getFixedNavigator().isPortrait() != portraitSizeSetted);
        }
        EPubLogger.debug("setDisplaySize", "portraitSizeSetted : " + portraitSizeSetted
                + " / landscapeSizeSetted : " + landscapeSizeSetted);

        mEPub3Navigator.getFixedNavigator().setPortrait(portraitSizeSetted);
    }

    @Override
    public void setContentRootDir(String rootPath) {
        // The root directory goes to both web views and to the capture manager so previews use the
        // same root.
        primaryWebView.setContentRootDir(rootPath);
        secondaryWebView.setContentRootDir(rootPath);

        contentCaptureManager.setContentRootDir(rootPath);
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    public void setFromRotation(boolean fromRotation) {
        this.fromRotation = fromRotation;
    }

    public boolean isFromRotation() {
        return fromRotation;
    }

    public boolean isDefaultZoom() {
        // Exact float comparison: any zoom other than exactly 1.0 counts as non-default.
        return zoomView.getZoom() == 1.0f;
    }

    public void zoomIn() {
        zoomDelegator.zoomInToEdge();
    }

    public void zoomOut() {
        zoomDelegator.zoomOutToEdge();
    }

    @Override
    public void notifyEbookLoadedWhenReady() {
        // do nothing
    }


    //region Preview

    public void captureCurrentPage() {
        contentCaptureManager.startCapture();
    }

    public void captureForPage(int pageIndex) {
        contentCaptureManager.requestCapture(pageIndex);
    }

    public void refreshCapture() {
        // Refreshing is done by stopping the capture manager's capture.
        contentCaptureManager.stopCapture();
    }

    // called before this view is shown
    public void updateZoomForPage() {
        zoomDelegator.restoreZoom(firstPageActive);
    }

    //endregion

    /**
     * Force unload this view.
     */
    @Override
    public void clean() {
        // Detaches the zoom view's children, cleans and empties the capture frame, stops the
        // capture manager, destroys both web views and finally swaps in an empty search delegate.
        zoomView.removeAllViews();

        captureFrameLayout.clean();
        captureFrameLayout.removeAllViews();

        contentCaptureManager.stopCapture();
        // contentCaptureManager is null from here on, so the capture methods and setContentRootDir
        // must not be called after clean.
        contentCaptureManager = null;

        primaryWebView.destroy();
        secondaryWebView.destroy();

        setSearchHiddenWebView(new EmptySearchXHTMLContentDelegator());
    }
}
