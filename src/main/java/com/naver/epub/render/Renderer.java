/*
 * Wires an EpubWebView to a WebViewBridge. The bridge becomes the view's scroll listener, the
 * page's JavaScript interface and the script runner, and page-load completion is forwarded to it
 * once per load. loadHtml and loadHtmlWithPage put HTML into the view and hand the initial
 * selections to the bridge, and the page-moving methods pass their requests on to the bridge.
 */
package com.naver.epub.render;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.naver.epub.ScriptRunnerUser;
import com.naver.epub.SelectedAreaListener;
import com.naver.epub.SelectionURIProvider;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.parser.token.TokenCompareUtility;
import com.naver.epub.selection.PageHighlightListener;

public class Renderer implements HtmlRenderer {
	private WebViewBridge bridge;
	private EpubWebView webView;
	private boolean loaded;

	public Renderer(EpubWebView epubWebView, EPubViewerListener viewerListener, SelectedAreaListener selectedAreaListener, PageHighlightListener highlightListener, ScriptRunnerUser scriptRunnerUser, SelectionManager selectionManager) {
		this.webView = epubWebView;
		this.bridge = new WebViewBridge(epubWebView, viewerListener, selectedAreaListener, highlightListener, selectionManager );
		this.webView.setScrollListener(bridge);
		this.loaded = false;
		this.webView.setupWebView(this);
		this.bindWebView(bridge);
		scriptRunnerUser.setScriptRunner(bridge);
	}

	private void bindWebView(final WebViewBridge bridge) {
		// Page scripts reach the bridge through the global name "AndroidApp".
		this.webView.addJavascriptInterface(bridge, "AndroidApp");
		this.webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// WebView can report 100 more than once for a single load. The loaded flag lets
				// notifyBookLoaded run only once, and any lower progress value resets it for the
				// next load.
				if (newProgress == 100) {
					if (loaded) {
						return;
					}
					loaded = true;
					TokenCompareUtility.logPerformance("100% load complete");
					bridge.notifyBookLoaded();
				} else {
					loaded = false;
				}
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// 콘솔 메시지는 처리된 것으로 보고 무시한다.
				return true;
			}
		});
	}

	@Override
	public void renderHtml(int targetBookmarkId, String html, SelectionURIProvider selectionManger, boolean isKeepOpf) {
	}

	public WebViewBridge getBridge() {
		return bridge;
	}

	public int getBackColor() {
		return webView.getCurrentBackColor();
	}

	public Bitmap getPageBitmap() {
		return webView.getCurrentPageBitmap();
	}

    public EpubWebView getWebView() {
        return webView;
    }

	public void stopBridge() {
		bridge.goToNextPage();
	}

	public void goToPage(int targetPageIndex) {
		bridge.goToBookmark(targetPageIndex);
	}

	public void startBridge() {
		bridge.goToPreviousPage();
	}

    public boolean hasPreviousPage() {
        return this.webView.getPageData().isFirstPage();
    }

    public boolean hasNextPage() {
        return this.webView.getPageData().isLastPage();
    }

    public boolean isLoaded() {
		return this.loaded;
	}

	public void loadHtml(String html, SelectionURIProvider selectionURIProvider) {
		// The asset base URL lets relative references in the HTML resolve against the app's
		// assets.
		webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
		this.bridge.setInitialSelections(selectionURIProvider.getUris());
	}
	
	public void loadHtmlWithPage(String pageHtml, SelectionURIProvider selectionURIProvider, int currentPage, int pageCount) {
		// The range is set first so that the view's paging answers match the page being loaded.
		this.webView.setPageRange(currentPage, pageCount);
		this.loadHtml(pageHtml, selectionURIProvider);
	}
}
