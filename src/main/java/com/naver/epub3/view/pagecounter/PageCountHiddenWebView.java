/*
 * Off-screen web view used to count reflow pages file by file. It owns a PageCountManager, which
 * loads cached counts or starts a PageCountRunner that loads each spine file into this view;
 * runScript queues JavaScript on the execution controller, and moveToFirstPage sends the page the
 * ToC fragment ids and stored CFI keys that belong to the current file index. recountPages and
 * onDestroyed both start counting, stopCounting and destroy halt it, and font requests are
 * answered empty.
 */
package com.naver.epub3.view.pagecounter;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3PageMove;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.model.KeyUri;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.ReflowableWebViewConfigurator;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.webview.WebViewExecutionController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;

public class PageCountHiddenWebView extends EPub3WebView implements PageCountProgressListener {
    private Context context;
    /**
     * Spine index of the file being counted, set through setCurrentPageIndex; -1 until the first
     * file is reported.
     */
    private int currentPageIndex;
    private EPub3Navigator navigator;
    private PageCountManager pageCountManager;
    private TapUpEventManager tapUpEventManager;

    private EPub3ContentLoader contentLoader;

    private ToCItem[] tocItems;

    private CFIPathPageNoInfo pageNoInfo;
    /**
     * Both moves are refused, so the configurator cannot page this view forward or back.
     */
    private EPub3PageMove pageMove = new EPub3PageMove() {
        @Override
        public boolean canMoveNext() {
            return false;
        }

        @Override
        public boolean canMovePrevious() {
            return false;
        }
    };

    public PageCountHiddenWebView(Context context, EPub3Navigator navigator, EPubEntryFileReader entryFileReader,
                                  WebViewExecutionController executionController,
                                  EPub3ViewerListener viewerListener,
                                  PageCountProgressListener pageCountProgressListener,
                                  final PathGenerator pathGenerator,
                                  TapUpEventManager tapUpEventManager,
                                  EPub3ViewerConfiguration configuration,
                                  ToCItem[] tocItems,
                                  CFIPathPageNoInfo cfiPathPageNoInfo) {
        // The bridge gets the caller's progress listener and a no-op navigation listener, not this
        // view.
        super(context, navigator, entryFileReader, executionController,
                new PageCountWebViewBridgeFactory(
                        context,
                        navigator,
                        new PageCountEmptyPageNavigationListener(), pageCountProgressListener,
                        viewerListener,
                        tapUpEventManager,
                        configuration,
                        tocItems,
                        cfiPathPageNoInfo), pathGenerator, configuration);
        this.tocItems = tocItems;
        this.context = context;
        this.tapUpEventManager = tapUpEventManager;
        this.currentPageIndex = -1;
        this.navigator = navigator;
        this.pageNoInfo = cfiPathPageNoInfo;
        setupWebViewClient();

        // Created last so the manager holds a fully configured view; after destroy it is null, so
        // recountPages and stopCounting must not be called then.
        pageCountManager = new PageCountManager(this, navigator, executionController, pathGenerator, viewerListener,
                pageCountProgressListener, configuration);
    }

    private void setupWebViewClient() {
        SelectionListener selectionListener = new DontCareSelectionListener();

        ReflowableWebViewConfigurator configurator = new ReflowableWebViewConfigurator(this, contentLoader, pageMove,
                context, tapUpEventManager, selectionListener, false);

        // configure runs first, then setWebViewClient replaces any client it installed, so this
        // font-intercepting client is the one in effect.
        configurator.configure(this);
        setWebViewClient(new WebViewClient() {

            // Font files are answered with an empty body
            private WebResourceResponse fontResponse() {
                InputStream code = new ByteArrayInputStream("".getBytes());
                return new WebResourceResponse("font/ttf", "utf-8", code);
            }

            private Boolean isFontUrl(final String url) {
                // Matches only a URL ending exactly in .ttf or .otf, case-sensitive, so a URL with
                // a query string or upper-case extension loads normally.
                return url != null && (url.endsWith(".ttf") || url.endsWith(".otf"));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString();
                Log.d("Epub3", "shouldInterceptRequest url :" + url);
                if (isFontUrl(url)) {
                    return fontResponse();
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
    }


    private void countPages() {
        pageCountManager.startCounting();
    }

    @Override
    public void runScript(final String script) {
        // Runs as BATCH work on the controller; if the bridge is gone by then the script is
        // dropped, and a NullPointerException from loadUrl is only printed.
        executionController.enqueue(WebViewExecutionController.WorkType.BATCH, new Runnable() {
            @Override
            public void run() {
                if (hasBridge() == false) {
                    return;
                }
                try {
                    loadUrl("javascript:" + script);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPageStart() {
    }

    /**
     * Reports the current file's data to the page: the comma-joined fragment ids of ToC entries in
     * this file and the comma-joined CFI keys stored for it.
     */
    @Override
    public void moveToFirstPage() {
        String[] temp;
        /* delimiter */
        String delimiter = "#";
        String bookMarkPageNoTmpText = "";
        for (int i = 0; i < tocItems.length; i++) {
            // For "./ch2.xhtml#sec1" the path is ch2.xhtml after the "./" strip and the id is
            // sec1; an href without "#" gives an empty id. If ch2.xhtml is at the current index,
            // ids from its entries join as "sec1,sec2".
            temp = tocItems[i].href.split(delimiter);
            String url = temp[0];
            String bookMarkId = "";
            if (temp.length > 1)
                bookMarkId = temp[1];

            if (url.startsWith("./")) {
                url = url.substring(2);
            }
            int pageIndex = navigator.getSpineIndex(url);
            if (currentPageIndex == pageIndex) {
                if (bookMarkPageNoTmpText.length() > 0) {
                    bookMarkPageNoTmpText += "," + bookMarkId;
                } else {
                    bookMarkPageNoTmpText = bookMarkId;
                }
            }
        }

        // Keys start with a spine index before the first comma; keys for the current index are
        // appended with a trailing comma, which is trimmed below. Keys "1,/4/2" and "1,/4/8" with
        // index 1 give "1,/4/2,1,/4/8", in key-set order. A non-numeric first part throws
        // NumberFormatException.
        Iterator<KeyUri> iterator = pageNoInfo.keySet().iterator();
        StringBuffer sb = new StringBuffer();
        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            String[] stringArr = key.split(",");
            int pageIndex = Integer.valueOf(stringArr[0]);
            if (currentPageIndex == pageIndex) {
                sb.append(key);
                sb.append(",");
            }
        }

        String pageCfiKeyMap = sb.toString();
        if (pageCfiKeyMap.length() > 0) {
            int lastComma = pageCfiKeyMap.length() - 1;
            pageCfiKeyMap = pageCfiKeyMap.substring(0, lastComma);
        }

        EPubLogger.debug("PageCountWebViewBridge", "epub.setReflowHtmlPageCount(" + currentPageIndex + ", '" + bookMarkPageNoTmpText + "', '" + pageCfiKeyMap + "');");
        runScript("epub.setReflowHtmlPageCount(" + currentPageIndex + ", '" + bookMarkPageNoTmpText + "', '" + pageCfiKeyMap + "');");
    }

    @Override
    public void onDestroyed() {
        // Starts a count through the manager, which may reuse cached counts.
        countPages();
    }

    public void recountPages() {
        countPages();
    }

    public void stopCounting() {
        pageCountManager.stopCounting();
    }

    @Override
    public void onPageFinish() {
        // Wakes any thread waiting on this view's monitor.
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public void destroy() {
        // Stops any pending timer and flags the runner so it stops before its next file.
        super.destroy();
        pageCountManager.stopCounting();
        pageCountManager = null;
        tapUpEventManager = null;
    }

    @Override
    public void setCurrentPageIndex(int index) {
        this.currentPageIndex = index;
    }
}
