/*
 * Builds and owns the web views that show an EPUB 3 book: a fixed-layout view, or a reflowable
 * view with a hidden page-count view, plus a hidden search view in both cases. setupRenderer must
 * run first. It stores the paths and helpers, records device info, creates the views, lays them
 * out and starts page counting. Most later calls, such as theme, font, zoom, search and script
 * calls, use contentView or searchWebView, so they need setupRenderer to have run and clean not to
 * have run yet. Style setters change only reflowable books. clean stops the work in progress and
 * releases the views.
 */
package com.naver.epub3.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.transition.UIRunner;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.ImageInfoContainer;
import com.naver.epub3.selection.SelectionHLURIMapperImpl;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3ContentView;
import com.naver.epub3.view.EPub3ScriptRunner;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.FixedLayoutView;
import com.naver.epub3.view.ReflowableWebView;
import com.naver.epub3.view.pagecounter.FixedToCPageManager;
import com.naver.epub3.view.pagecounter.PageCountHiddenWebView;
import com.naver.epub3.view.pagecounter.PageCountProgressListenerImpl;
import com.naver.epub3.view.search.SearchHiddenWebView;
import com.naver.epub3.view.search.SearchProgressListenerImpl;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.webview.WebViewExecutionControllerImpl;

/**
 * Implements several contracts that other viewer parts reach through different interfaces,
 * including content loading, scripts, search, redraw and cleanup.
 */
public class EPub3RendererImpl implements EPub3Renderer, EPub3ContentLoader, EPub3ScriptRunner, ResourceCleaner, EPub3Redrawable, EPub3Searcher {

    private Context context;

    private EPub3ViewerConfiguration viewerConfiguration;

    private EPub3ContentView contentView;
    private EPub3ContentLoader contentLoader;
    private EPub3Navigator navigator;

    private String contentRootDir;
    private PageCountHiddenWebView pageCountWebView;
    private SearchHiddenWebView searchWebView;
    private EPub3ViewerLayout viewerLayout;
    private EPub3ViewerListener viewerListener;
    private WebViewExecutionControllerImpl executionController;
    /**
     * A WebView kept only for pauseTimers and resumeTimers, which act on all WebViews in the
     * process, not only this one.
     */
    private WebView webView;
    private PageHandlerDelegatable pageHandlerDelegate;
    private Handler handler;
    private PathGenerator pathGenerator;
    private ViewPort viewPort;
    private ImageInfoContainer imageInfoContainer;
    private HrefFromTocView hrefFromTocView;

    /**
     * Scripts queued to the execution controller are run by posting them to a Handler bound to the
     * constructing thread's Looper.
     */
    public EPub3RendererImpl(Context context, EPub3ViewerLayout viewerLayout,
                             EPub3ContentLoader contentLoader, EPub3ViewerListener viewerListener,
                             EPub3ViewerConfiguration viewerConfiguration, EPub3Navigator navigator,
                             PageHandlerDelegatable pageHandlerDelegate,
                             HrefFromTocView hrefFromTocView) {

        this.context = context;
        this.viewerLayout = viewerLayout;
        this.viewerListener = viewerListener;
        this.contentLoader = contentLoader;
        this.viewerConfiguration = viewerConfiguration;
        this.webView = new WebView(context);
        handler = new Handler();
        this.navigator = navigator;
        this.pageHandlerDelegate = pageHandlerDelegate;
        this.executionController = new WebViewExecutionControllerImpl(new UIRunner() {

            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        });

        this.hrefFromTocView = hrefFromTocView;
    }

    /**
     * Valid only in fixed layout, because the cast fails for the reflowable delegation view.
     */
    public void captureCurrentPageOfFixed() {
        ((FixedLayoutView) contentView).captureCurrentPage();
    }

    /**
     * Each call starts a new thread for the execution controller. Child order in the layout
     * matters: the reflowable page-count view goes to index 0, the search view to index 1, and the
     * content view is added last so it draws on top. contentRootDir must already be set, because
     * the hidden views copy it here.
     */
    private void createViews(Context context, EPubEntryFileReader epubFileReader,
                             SelectionManager selectionManager, EPub3PageMove epub3PageMoveToAnchor,
                             PageNavigationListener pageNavigationObserver,
                             PageBitmapProviderSetter bitmapProviderSetter, SelectionListener selectionListener,
                             ToCItem[] tocArray, AnimationLayoutConfigurator delegate, CFIPathPageNoInfo resultAdConfig, DimensionChangeListener dimensionObservable) {
        TapUpEventManager tapUpEventManager = new TapUpEventManager(viewerListener,
            epub3PageMoveToAnchor);
        new Thread(this.executionController).start();

        if (navigator.isFixedLayout()) {
            contentView = new FixedLayoutView(context, navigator, epubFileReader, executionController,
                viewerListener, viewPort, pathGenerator, tapUpEventManager, viewerConfiguration,
                viewerLayout, tocArray, bitmapProviderSetter, pageNavigationObserver, delegate);
        } else {
            delegate.attachView(viewerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            ReflowableWebView reflowView = new ReflowableWebView(context, navigator, epubFileReader,
                executionController, epub3PageMoveToAnchor, contentLoader, pageNavigationObserver,
                viewerListener, pathGenerator, tapUpEventManager, viewerConfiguration,
                selectionListener, new SelectionHLURIMapperImpl(navigator, selectionManager),
                pageHandlerDelegate, imageInfoContainer, hrefFromTocView);

            TransitionDelegationView transitionDelegationView = new TransitionDelegationView(context,
                reflowView, bitmapProviderSetter, viewerConfiguration);
            contentView = transitionDelegationView;
            PageCountProgressListenerImpl pageCountProgressListener = new PageCountProgressListenerImpl();
            pageCountProgressListener.setListener(pageCountWebView = new PageCountHiddenWebView(context, navigator,
                epubFileReader, executionController, viewerListener, pageCountProgressListener,
                pathGenerator, tapUpEventManager, viewerConfiguration, tocArray, resultAdConfig));
            pageCountWebView.setContentRootDir(contentRootDir);
            viewerLayout.addView(pageCountWebView, 0);
            dimensionObservable.addObserver(transitionDelegationView);
        }

        SearchProgressListenerImpl searchProgressListener = new SearchProgressListenerImpl();
        searchProgressListener.setListener(searchWebView = new SearchHiddenWebView(context,
            navigator, epubFileReader, executionController, viewerListener,
            searchProgressListener, pathGenerator, tapUpEventManager, viewerConfiguration));
        contentView.setSearchHiddenWebView(searchWebView);
        searchWebView.setContentRootDir(contentRootDir);
        searchWebView.setBackgroundColor(Color.TRANSPARENT);
        searchWebView.setVisibility(View.INVISIBLE);
        viewerLayout.addView(searchWebView, 1);

        contentView.setContentRootDir(contentRootDir);
        viewerLayout.addView(contentView.getView());

    }

    /**
     * Writes to static DeviceInfo fields, so the latest call sets the values every user of
     * DeviceInfo sees.
     */
    private void updateDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfo.screenWidth = metrics.widthPixels;
        DeviceInfo.screenHeight = metrics.heightPixels;
    }

    private void loadDeviceBuildInfo() {
        DeviceInfo.osRelease = Build.VERSION.RELEASE;
        DeviceInfo.osIncremental = Build.VERSION.INCREMENTAL;
        DeviceInfo.sdkVersion = Build.VERSION.SDK;
        DeviceInfo.board = Build.BOARD;
        DeviceInfo.brand = Build.BRAND;
        DeviceInfo.device = Build.DEVICE;
        DeviceInfo.fingerprint = Build.FINGERPRINT;
        DeviceInfo.host = Build.HOST;
        DeviceInfo.buildId = Build.ID;
    }

    /**
     * Fixed layouts pause audio through a script call. Reflowable views use the web-view bridge.
     * With no content view this does nothing.
     */
    private void pauseContent() {
        if (contentView != null)
            if (isFixedLayout()) {
                contentView.runScript("common.pauseAudio()");
            } else {
                contentView.getEPub3WebViewBridge().pauseAudio();
            }
    }

    private void suspendFixedLayout() {
        if (isFixedLayout()) {
            if (contentView != null) {
                ((FixedLayoutView) contentView).refreshCapture();
            }
        }
    }

    @Override
    public void runScript(String script) {
        contentView.runScript(script);
    }

    /**
     * Restores font scale 1.0 and "ORIGINAL" color and alignment modes. The page-turn notification
     * is sent only when resetting a theme color on a reflowable book.
     */
    public void resetReadingStyle(boolean isThemeColor) {
        if (isThemeColor && !isFixedLayout()) {
            viewerListener.onPageTurnRequested();
        }
        viewerConfiguration.getFontVariation().setCurrentValue(1.0F);
        viewerConfiguration.setColorMode("ORIGINAL");
        viewerConfiguration.setAlignmentMode("ORIGINAL");
    }

    @Override
    public void onPause() {
        pauseContent();
    }

    @Override
    public void pause() {
        this.webView.pauseTimers();
    }

    private void stopPageCounting() {
        if (!isFixedLayout() && pageCountWebView != null)
            pageCountWebView.stopCounting();
    }

    /**
     * Stops audio, page counting and search before a redraw. The relayout itself is done by the
     * navigation's updateLayout call.
     */
    @Override
    public boolean redraw() {
        pauseContent();
        stopPageCounting();
        cancelSearch();
        return true;
    }

    private boolean isFixedLayout() {
        return navigator.isFixedLayout();
    }

    public void moveToFixedPage(int pageNo) {
        if (isFixedLayout()) {
            ((FixedLayoutView) contentView).captureForPage(pageNo);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void loadContent(String requestedHref) {
    }

    /**
     * Loads the resolved URL into the content view and always returns true.
     */
    @Override
    public boolean hasContent(String requestedHref) {
        contentView.loadContent2(
            this.pathGenerator.getUrlForPath(requestedHref));
        return true;
    }

    @Override
    public void search(String word, int index) {
        searchWebView.searchWord(word, index);
    }

    @Override
    public void cancelSearch() {
        if (searchWebView != null)
            searchWebView.stopSearch();
    }

    /**
     * The first three values are 255 and the given RGB follows. Background and font colors are
     * read back as rgb(...) strings from toRgbString and describe and sent to the page. Fixed
     * layouts are left unchanged.
     */
    public void applyThemeColor(int rValue, int gValue, int bValue, boolean backgroundThemeColor) {
        if (!isFixedLayout()) {
            viewerConfiguration.getBackgroundColor().setValues(255, 255, 255, rValue, gValue, bValue);
            viewerConfiguration.getBackgroundColor().setOriginal(!backgroundThemeColor);
            String bgColor = "rgb(" + viewerConfiguration.getBackgroundColor().toRgbString() + ")";
            String fontColor = "rgb(" + viewerConfiguration.getBackgroundColor().describe() + ")";
            contentView.getEPub3WebViewBridge().changeBgAndFontColor(fontColor, bgColor);
        }
    }

    /**
     * The family string is stored as the configuration's alignment mode.
     */
    public void setFontFamily(String fontFamilyStyle) {
        if (!isFixedLayout()) {
            viewerListener.onPageTurnRequested();
            viewerConfiguration.setAlignmentMode(fontFamilyStyle);
        }
    }

    public void setFontScale(float scale) {
        if (!isFixedLayout()) {
            viewerListener.onPageTurnRequested();
            viewerConfiguration.getFontVariation().setCurrentValue(scale);
        }
    }

    @Override
    public EPub3ViewerConfiguration getViewerConfiguration() {
        return viewerConfiguration;
    }

    /**
     * The percent is stored as text in the color mode; for example, 120 becomes "120%".
     */
    public void setZoomPercent(int percent) {
        if (!isFixedLayout()) {
            viewerListener.onPageTurnRequested();
            viewerConfiguration.setColorMode(String.valueOf(percent) + "%");
        }
    }

    @Override
    public void resume() {
        this.webView.resumeTimers();
    }

    public EPub3ContentView getContentView() {
        return contentView;
    }


    public PageCountHiddenWebView getPageCountWebView() {
        return pageCountWebView;
    }

    /**
     * Fields are assigned before createViews because it reads contentRootDir, viewPort,
     * pathGenerator and imageInfoContainer. The orientation codes 1 and 2 are Android's portrait
     * and landscape values. Fixed books compute ToC pages directly, while reflowable books start
     * counting in the hidden page-count view created by createViews.
     */
    public void setupRenderer(EPubEntryFileReader readerDecorator,
                              SelectionManager selectionManager, EPub3PageMove pageMoveHandler,
                              PageNavigationListener pageNavigationObserver, String contentRootDir,
                              PageBitmapProviderSetter bitmapProviderSetter, ViewPort viewPort,
                              PathGenerator pathGenerator, SelectionListener selectionListener,
                              ToCItem[] tocArray, AnimationLayoutConfigurator delegate, CFIPathPageNoInfo resultAdConfig, ImageInfoContainer imageInfoContainer, DimensionChangeListener dimensionObservable) {
        this.contentRootDir = contentRootDir;
        this.viewPort = viewPort;
        this.pathGenerator = pathGenerator;
        this.imageInfoContainer = imageInfoContainer;
        updateDisplayMetrics(context);
        loadDeviceBuildInfo();
        createViews(context, readerDecorator, selectionManager, pageMoveHandler,
            pageNavigationObserver, bitmapProviderSetter, selectionListener, tocArray, delegate, resultAdConfig, dimensionObservable);
        updateLayout(context.getResources().getConfiguration().orientation == 1 ? true : false,
            context.getResources().getConfiguration().orientation == 2 ? true : false);
        if (navigator.isFixedLayout())
            new FixedToCPageManager(tocArray, navigator, viewerConfiguration).updateTocPages();
        else
            pageCountWebView.recountPages();
    }

    /**
     * Unlike updateLayout, this passes the orientation to fixed-layout views too.
     */
    public void applyOrientation(boolean isPortraitSet, boolean isLandscapeSet) {
        if (contentView != null) {
            contentView.onPortraitSizeSet(isPortraitSet, isLandscapeSet);
        }
    }

    /**
     * Refreshes screen metrics and hides the page until it is redrawn. Only reflowable views get
     * the orientation here.
     */
    public void updateLayout(boolean isPortrait, boolean isLandscape) {
        updateDisplayMetrics(context);

        if (contentView != null) {
            if (!isFixedLayout())
                contentView.onPortraitSizeSet(isPortrait, isLandscape);
            contentView.setPageVisible(false);
        }
    }

    /**
     * Always returns true. The mover is passed along with the URL so the view can position itself
     * after loading.
     */
    @Override
    public boolean loadContentAt(String requestedHref, PageMover pageMover) {
        contentView.loadContentWithMover(
            this.pathGenerator.getUrlForPath(requestedHref), pageMover);
        return true;
    }

    @Override
    public void stopRendering() {

    }

    /**
     * Stops all activity before releasing the views, then nulls them. The page-count view is
     * checked because fixed layouts never create it. The search view, content view and controller
     * are not checked, so this must follow setupRenderer and run only once.
     */
    @Override
    public void clean() {

        pauseContent();
        suspendFixedLayout();
        stopPageCounting();
        cancelSearch();
        this.executionController.stopRunning();
        if (pageCountWebView != null)
            pageCountWebView.clean();
        searchWebView.clean();
        contentView.clean();
        this.executionController = null;
        pageCountWebView = null;
        searchWebView = null;
        contentView = null;
    }

}
