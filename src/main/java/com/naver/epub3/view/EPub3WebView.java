/*
 * Shows one EPUB content file at a time in a WebView and talks to its page script through an
 * EPub3WebViewBridge built in the constructor. Loads are posted to the WebViewExecutionController
 * and go through HtmlDataLoader at the display size in density-independent units. Scripts run as
 * javascript: URLs on the same controller. The bridge calls back onReflowInitialized, which
 * unblocks notifyEbookLoadedWhenReady. The bridge also holds the page mover and the current page
 * info that this view exposes.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub3.api.PageMover;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.loader.HtmlDataLoader;
import com.naver.epub3.view.loader.HtmlLoader;
import com.naver.epub3.view.search.SearchHighlighView;
import com.naver.epub3.view.search.SearchXHTMLContent;
import com.naver.epub3.webview.WebViewExecutionController;

import java.io.IOException;

public class EPub3WebView extends WebView implements EPub3ContentView {

	private Context context;
	private EPubEntryFileReader fileReader;

	private String contentRootDir;

	private String currentUrl;
	private boolean reflowReady;
	protected EPub3WebViewBridge bridge;
	private HtmlLoader htmlLoader;
	private EPub3Navigator navigator;

	private SearchHighlighView searchHighlightView;

    protected WebViewExecutionController executionController;

	private int viewWidth, viewHeight;

	public EPub3WebView(Context context, EPub3Navigator navigator, EPubEntryFileReader fileReader,
						WebViewExecutionController executionController, EPub3WebViewBridgeFactory bridgeFactory,
						PathGenerator pathGeneratorStrategy, EPub3ViewerConfiguration viewerConfiguration) {
		super(context);

		this.context = context;
		this.fileReader = fileReader;
		// The bridge is created before the loader because HtmlDataLoader takes it; the factory
		// receives this view while its constructor is still running.
		bridge = bridgeFactory.createBridge(this);
		htmlLoader = new HtmlDataLoader(this, navigator, this.fileReader, pathGeneratorStrategy, bridge, viewerConfiguration);
		this.navigator = navigator;
        this.executionController = executionController;

        // Empty rather than null so that getUrl can test its length before any load.
        currentUrl = "";
        reflowReady=false;
        getSettings().setAllowFileAccess(true);

	}


	@Override
	public void setPageVisible(boolean visible) {

	}

	@Override
	public void onMarkupInitialized() {

	}

	@Override
	public void onReflowInitialized() {
		reflowReady=true;
	}

	@Override
	public void runScript(final String script) {

        // The script is posted rather than run directly, so callers on any thread reach loadUrl
        // through the execution controller. The bridge check happens when the task runs, and a
        // failure is printed and the script dropped.
        executionController.post(new Runnable() {
            @Override
            public void run() {
                if(hasBridge()) {
                    try{
                        loadUrl("javascript:" + script);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

	}

    @Override
    public void loadContent2(String toLoadContentUri) {
        loadContentWithMover(toLoadContentUri, null);
    }

	public int getPageIndex(ViewPort viewPort, int width, int height) {
		return htmlLoader.getPageIndex(viewPort, width, height);
	}

	@Override
	public void onBeforeShow(PrePostJobFinishLock lock) {
		// Nothing is prepared before a transition, so the lock is released immediately.
		lock.signalDone();
	}

	protected boolean hasBridge() {
		return bridge != null;
	}


	@Override
	public void onBeforeHide(PrePostJobFinishLock lock) {
		lock.signalDone();
	}

	public void loadBlankPage() {
		// The inline script sends taps to notifyShowViewerMenu and reports an empty page with html
		// index −1 through setPageInfo on the page's androidBridge object.
		loadData("<script>" +
				"document.onclick = function(e) { window.androidBridge.notifyShowViewerMenu(e.x, e.y); }; " +
				"window.androidBridge.setPageInfo(-1, 0, 0, '', '', '', ''); " +
				"</script>", "text/html", "UTF-8");
	}

	@Override
	public void moveToFirstPage() {
		runScript("epub.goPage(1);");
	}

	public void loadHtml(String url, boolean byHrefFromToc) {
		// Set before loading; the previous url is restored if the load throws.
		String previousUrl = currentUrl;
		currentUrl = url;
		// Width and height come from the display metrics in dp, not from the values given to
		// setViewWidth or setViewHeight.
		htmlLoader.setWidth(getWebViewWidth());
		htmlLoader.setHeight(getWebViewHeight());
		try {
			// The loader's last argument is true for ordinary loads and false when the href came
			// from the table of contents.
			htmlLoader.load(url, contentRootDir, !byHrefFromToc);
		} catch (IOException e) {
			currentUrl = previousUrl;
			e.printStackTrace();
		}
	}

	public void onDestroyed() {
	}
	
	@Override
	public void loadContentWithMover(final String startFileHref, PageMover mover) {
		// The load is posted to the execution controller, while the mover is stored on the bridge
		// on the calling thread; the bridge uses it once in markupInitialized.
		executionController.post(
				new Runnable() {
					@Override
					public void run() {
						loadHtml(startFileHref, false);
					}
				}
		);
		bridge.setPageMover(mover);
	}




	public void clearSearchView() {
		searchHighlightView = null;
	}

	@Override
	public String getContentRootDir() {
		return contentRootDir;
	}

	@Override
	public EPub3PageInfo getCurrentPageInfo() {
		return bridge.getPageInfo();
	}

	@Override
	public int getDynamicScale() {
		return htmlLoader.getDynamicScale();
	}

	@Override
	public EPub3WebViewBridge getEPub3WebViewBridge() {
		return bridge;
	}

	@Override
	public String getUrl() {
		// currentUrl holds the last requested load, so it is returned even before the WebView
		// finishes loading; until the first load this falls back to the WebView's own URL.
		if(currentUrl.length() > 0)
			return currentUrl;
		else
			return super.getUrl();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public int getWebViewHeight() {
		// Also overwrites viewHeight with the raw pixel height. Example: 1920 pixels at density
		// 3.0 gives 640, and the cast truncates any fraction.
		viewHeight = this.context.getResources().getDisplayMetrics().heightPixels;
		float density  = getContext().getResources().getDisplayMetrics().density;
		return (int)(viewHeight/density);
	}

	@Override
	public int getWebViewWidth() {
		// Same conversion as the height: 1080 pixels at density 3.0 gives 360, and viewWidth is
		// overwritten with the raw pixel width.
		viewWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		float density  = getContext().getResources().getDisplayMetrics().density;
		return (int)(viewWidth/density);
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The search highlight, when set, is painted after the page so that it sits on top;
		// clearSearchView removes it.
		if (searchHighlightView != null) {
			searchHighlightView.draw(canvas);
		}
	}

	@Override
	public void notifyEbookLoadedWhenReady() {
		// reflow 준비가 끝난 이후에 약간의 딜레이후에 로딩 알림
		if(!reflowReady) {
			// reflowReady only becomes true through onReflowInitialized, so this method re-checks
			// itself every 200 ms until then.
			postDelayed(this::notifyEbookLoadedWhenReady, 200L);
			return;
		}
		postDelayed(this::notifyEbookLoaded, 200L);
	}

	@Override
	public void onPortraitSizeSet(boolean portraitSizeSetted, boolean isForcedInit) {
		EPubLogger.debug("ReflowContentResourceInjector", "portraitSizeSetted=" + portraitSizeSetted);
		navigator.setLayoutOverride(portraitSizeSetted);
	}

	@Override
	public void setContentRootDir(String contentRootDir) {
		this.contentRootDir = contentRootDir;
	}

	@Override
	public void setSearchHiddenWebView(SearchXHTMLContent searchContent) {
		bridge.setSearchHiddenWebView(searchContent);
	}

	@Override
	public void setViewHeight(int remainsHeight) {
		viewHeight = remainsHeight;
	}

	@Override
	public void setViewWidth(int screenWidth) {
		viewWidth = screenWidth;
	}

	private void notifyEbookLoaded() {
		runScript("ebook_loaded(30);");
	}

	@Override
	public void clean() {
		// The WebView is cleared and destroyed before the bridge is cleaned, so this view cannot
		// be used afterwards.
		clearCache(true);
		freeMemory();
		destroy();
		bridge.clean();
	}
}
