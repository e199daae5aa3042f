/*
 * Serves as the object the page script calls back into through @JavascriptInterface methods, and
 * as the route by which native code sends scripts into the content view. Page callbacks update
 * shared state: setPageInfo builds the current EPub3PageInfo and pushes it to the navigator.
 * markupInitialized consumes a one-shot PageMover, and notifyShowViewerMenu honours a one-shot
 * menu suppression flag. Scripts go to contentView.runScript, either at once or after a delay on a
 * Handler. Several navigation calls also wrap their script in setTimeout, so it runs after a
 * further delay inside the page.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.os.Handler;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.PageMover;
import com.naver.epub3.api.ResourceCleaner;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.DeviceResolutionConverter;
import com.naver.epub3.view.search.NodeRectInfo;
import com.naver.epub3.view.search.SearchXHTMLContent;
import com.naver.epub3.view.touch.TapUpEventManager;

public class EPub3WebViewBridge implements EPub3ScriptRunner, EPub3ContentScriptInitializer, ResourceCleaner {

    protected EPub3PageInfo pageInfo;
    protected EPub3Navigator navigator;
    protected EPub3ContentView contentView;
    protected Context context;
    protected EPub3ViewerListener viewerListener;
    private SearchXHTMLContent searchContent;
    private TapUpEventManager tapUpEventManager;
    private boolean menuShowable;
    /**
     * Created in the constructor, so delayed scripts and tap handling run on the looper of the
     * thread that built the bridge.
     */
    private Handler handler;
    private PageMover pageMover;
    protected EPub3ViewerConfiguration viewerConfiguration;

    private DeviceResolutionConvertable converter;
    private HrefFromTocView hrefFromTocView;

    public EPub3WebViewBridge(Context context,
                              EPub3ContentView contentView,
                              EPub3Navigator navigator,
                              EPub3ViewerListener viewerListener,
                              TapUpEventManager tapUpEventManager,
                              EPub3ViewerConfiguration viewerConfiguration,
                              HrefFromTocView hrefFromTocView) {

        this.context = context;
        this.contentView = contentView;
        this.navigator = navigator;

        this.viewerListener = viewerListener;
        menuShowable = true;
        this.tapUpEventManager = tapUpEventManager;

        handler = new Handler();
        this.viewerConfiguration = viewerConfiguration;

        converter = new DeviceResolutionConverter(context);
        this.hrefFromTocView = hrefFromTocView;
    }

    /**
     * The delays add up: the Handler waits millis before handing the script to the content view,
     * which in EPub3WebView posts it again to the execution controller.
     */
    private void postScript(final String script, long millis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.runScript(script);
            }
        }, millis);
    }

    @Override
    public void runScript(String script) {
        contentView.runScript(script);
    }

    /**
     * Sums the total pages of the first reflowpageNo reflow contents, capped at the number that
     * exist, then adds pageNo. Example: totals 10 and 12 with reflowpageNo 2 and pageNo 3 give 25,
     * while reflowpageNo 0 returns pageNo unchanged.
     */
    protected int calculatePageOffset(int reflowpageNo, int pageNo) {
        int offset = 0;
        for (int i = 1; i <= reflowpageNo && i <= navigator.getReflowContents().size(); i++) {
            offset += navigator.getReflowContentInfo(i - 1).getTotalPage();
        }
        return offset + pageNo;
    }

    public void pauseAudio() {
        contentView.loadUrl("javascript:common.pauseAudio()");
    }

    @android.webkit.JavascriptInterface
    public void callEbookLoaded(int totalPageOfProject) {
        runScript("ebook_loaded(" + totalPageOfProject + ");");
    }

    @android.webkit.JavascriptInterface
    public void callSetFontSize(int dynamicScaleValue) {
        // The integer arithmetic leaves the value unchanged, so 120 becomes '120%'; zoomPageMoved
        // follows each size or spacing change.
        runScript("epub.fontSize('" + (dynamicScaleValue * 100 / 100) + "%')");
        runScript("epub.zoomPageMoved()");
    }

    @android.webkit.JavascriptInterface
    public void callSetLineSpacing(String dynamicLineSpacingValue) {
        runScript("epub.changeLineSpacing('" + jsLiteral(dynamicLineSpacingValue) + "')");
        runScript("epub.zoomPageMoved()");
    }

    public void changeBgAndFontColor(String fontColor, String bgColor) {
        runScript("epub.changeBgAndFontColor('" + jsLiteral(fontColor) + "', '" + jsLiteral(bgColor) + "')");
    }

    private static String jsLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '-' || c == '_' || c == ',' || c == '/' || c == ':'
                    || c == '[' || c == ']' || c == '(' || c == ')' || c == '!' || c == '#' || c == '@' || c == '~') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public EPub3PageInfo getPageInfo() {
        return pageInfo;
    }

    public boolean hasPageInfo() {
        return pageInfo != null ;
    }

    @android.webkit.JavascriptInterface
    public void goToHashFragment(String id) {
        if (id.length() > 0) {
            final String setTimeoutJs = "setTimeout(\"epub.goToHashFragment('" + jsLiteral(jsLiteral(id)) + "')\", 100);";
            // The page call runs about 300 ms after this posts: 200 ms on the Handler and then 100
            // ms in setTimeout, plus any queueing in the content view.
            postScript(setTimeoutJs, 200);
        }
    }

    public void setMenuShowable(boolean menuShowable) {
        this.menuShowable = menuShowable;
    }

    public void setPageMover(PageMover pageMover) {
        this.pageMover = pageMover;
    }

    @android.webkit.JavascriptInterface
    public void initReflow() {
        // Marks the view reflow-ready, which lets notifyEbookLoadedWhenReady send its notice.
        contentView.onReflowInitialized();
    }

    @android.webkit.JavascriptInterface
    public void markupInitialized(String totalPageNo) {
        try {
            EPubLogger.debug(TAG, "markupInitialized : totalPageNo=" + totalPageNo);
            contentView.onMarkupInitialized();
            // A pending mover is used once and cleared; without one the view goes to its first
            // page. If totalPageNo is not a number, the exception is printed, no move happens and
            // the mover stays pending for the next call.
            if (pageMover != null) {
                pageMover.movePage(contentView, Integer.parseInt(totalPageNo));
                pageMover = null;
            } else {
                contentView.moveToFirstPage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void moveGoToEndOfBackPage(final int pageNo) {
        final String setTimeoutJs = "setTimeout(\"epub.goLastPage()\", 300);";
        // Runs goLastPage about 800 ms later: 500 ms on the Handler plus 300 ms in the page.
        postScript(setTimeoutJs, 500);
    }

    @android.webkit.JavascriptInterface
    public void moveGoToPage(final int startNode) {
        // startNode is an int, so it needs no escaping; the page finds the text node at that
        // index, its page, and goes there.
        final String setTimeoutJs = "setTimeout(\"epub.goPage(epub.getPageNoByElement(epub.getTextNodeByIndex('"
                + startNode + "')))\", 300);";
        postScript(setTimeoutJs, 500);
    }

    @android.webkit.JavascriptInterface
    public void moveGoToPageByCFI(String cfi) {
        // The CFI is escaped twice for the same two nested literals as in goToHashFragment; the
        // page call waits 500 ms plus 1000 ms.
        final String setTimeoutJs = "setTimeout(\"epub.goPage(epub.getPageNoByElement(cfi.decodeCFI(document, '"
                + jsLiteral(jsLiteral(cfi)) + "').node))\", 1000);";
        postScript(setTimeoutJs, 500);
    }

    @android.webkit.JavascriptInterface
    public void notifyFootnoteExsitOtherHtml(final int left, final int top, final int right, final int bottom,
                                             final String title, final String filename, final String nodeId) {
        // 소스로부터 넘어온 값은 변환 없이 그대로 사용한다.
        EPubLogger.debug(TAG, "notifyFootnoteExsitOtherHtml left=" + left + ", right=" + right + ", top=" + top
                + ", bottom=" + bottom + ", title=" + title + ", filename=" + filename + ", nodeId=" + nodeId);
        // Needs setSearchHiddenWebView to have run first; the rectangle and title go to the search
        // content for the named file and node.
        searchContent.searchNode(filename, nodeId, new NodeRectInfo(left, top, right, bottom, title));
    }


    /**
     * The float results of fromDevice are truncated by the int casts before they reach the
     * listener.
     */
    @android.webkit.JavascriptInterface
    public void notifyShowFootNote(int left, int top, int right, int bottom, String title, String type) {
        // 디바이스 좌표를 변환하여 viewerListener 로 전달한다.

        viewerListener.onPageTextSelected((int) converter.fromDevice(left), (int) converter.fromDevice(top),
                (int) converter.fromDevice(right), (int) converter.fromDevice(bottom), title, type);
    }

    @android.webkit.JavascriptInterface
    public void notifyShowViewerMenu(final int x, final int y) {
        // menuShowable is reset to true after every tap, so setMenuShowable(false) suppresses only
        // the next one. The tap is posted to the front of the Handler queue, ahead of other queued
        // messages.
        if (menuShowable) {
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    getTapUpEventManager(EPub3WebViewBridge.this).onTapUp(navigator.isFixedLayout());
                }
            });
        }

        setMenuShowable(true);
    }

    @android.webkit.JavascriptInterface
    public void playVideo(String src) {
        EPubLogger.debug("playVideo", "video src=" + src);
        viewerListener.onMediaSourceChanged(src);
    }

    @android.webkit.JavascriptInterface
    public void reflow(final int pageWidth, final int deviceHeight) {
        // Sends the page width and device height back to the page's reflow function unchanged.
        contentView.runScript("epub.reflow(" + pageWidth + ", " + deviceHeight + ");");
    }

    @android.webkit.JavascriptInterface
    public void setPageInfo(int currentHtmlIndex, int pageNo, int totalPage, String text,
                            String fontSize, String cfiForBookmark, String existedBookmarkListInCurrentPage) {
        EPubLogger.debug(TAG, "setPageInfo currentHtmlIndex=" + currentHtmlIndex + ", pageNo=" + pageNo + ", "
                + "totalPage=" + totalPage + ", currentTEXT=" + text + ", fontSize=" + fontSize + ", "
                + "cfiForBookmark=" + cfiForBookmark + ", existedBookmarkListInCurrentPage=" + existedBookmarkListInCurrentPage);

        // Any href from the table of contents is cleared on every page change.
        hrefFromTocView.setHref("");

        boolean isImagePage = false;
        if ("[[NHN_EPUB_IMAGE]]".equals(text)) {
            text = "이미지";
            isImagePage = true;
        }
        pageInfo = new EPub3PageInfo(currentHtmlIndex, totalPage, pageNo, text, isImagePage, cfiForBookmark, existedBookmarkListInCurrentPage);

        // Fixed layout only: a non-empty bookmark list from the page replaces the fixed
        // navigator's list.
        if(navigator.isFixedLayout() && existedBookmarkListInCurrentPage.length() > 0) {
            EPubLogger.debug(TAG, "setPageInfo existedBookmarkListInCurrentPage is setted.." + existedBookmarkListInCurrentPage);
            navigator.getFixedNavigator().setBookmarkList(existedBookmarkListInCurrentPage);
        }

        navigator.setPageInfo(pageInfo);
        // The fontSize value is stored as the navigator's directory name.
        navigator.setDirectoryName(fontSize);

        // viewCount toggles between 0 and 1 on each call, and the calls that reset it to 0 also
        // clear the navigator's locator.
        if (navigator.getViewCount() > 0) {
            navigator.setViewCount(0);
            navigator.setLocator(null);
        } else {
            navigator.setViewCount(1);
        }

        setMenuShowable(true);
    }

    public void setSearchHiddenWebView(SearchXHTMLContent searchContent) {
        this.searchContent = searchContent;
    }

    private static final String TAG = "EPub3WebViewBridge";

    static TapUpEventManager getTapUpEventManager(EPub3WebViewBridge self) {
        return self.tapUpEventManager;
    }

    @Override
    public void clean() {

    }
}
