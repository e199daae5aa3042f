/*
 * Carries calls in both directions between native code and the book page's scripts. Outgoing calls
 * build JavaScript source strings, often from values formatted here, and queue them on a Handler
 * that runs each one through evaluateJavascript. Incoming calls arrive as strings on the
 * @JavascriptInterface methods; they are parsed and either update the web view's shared PageData
 * or are passed on to the selection, highlight, page-move and viewer listeners. Scroll changes and
 * page jumps flag the page-move handler as moving, and the page answers through getPageInfo, which
 * records the new position and notifies listeners.
 */
package com.naver.epub.render;

import android.graphics.Color;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.naver.epub.ScriptResponseListener;
import com.naver.epub.ScriptRunner;
import com.naver.epub.SelectedAreaListener;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.model.PageData;
import com.naver.epub.parser.token.TokenCompareUtility;
import com.naver.epub.selection.PageHighlightListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to perform script executing and getting results from WebView.
 *
 */

public class WebViewBridge implements ScriptRunner, ScrollListener {

    private EpubWebView webView;

    /**
     * Created in the constructor, so it posts to the looper of the constructing thread; new
     * Handler() throws on a thread that has no Looper.
     */
    private Handler handler;

    private PageMoveHandler pageMoveHandler;

    private SelectedAreaListener selectedAreaListener;
    private EPubViewerListener viewerListener;
    private PageHighlightListener highlightListener;
    private SelectionManager selectionManager;

    /**
     * Only one listener is kept; each runScript call replaces the previous one.
     */
    private ScriptResponseListener responseListener;
    /**
     * Selections that requestHighlightInit uses; null means the chapter starts with none.
     */
    private String[] initialSelections;

    public WebViewBridge(EpubWebView webView,
                          EPubViewerListener viewerListener,
                          SelectedAreaListener selectedListener,
                          PageHighlightListener highlightListener,
                          SelectionManager selectionManager) {
        this.webView = webView;
        this.viewerListener = viewerListener;
        this.selectedAreaListener = selectedListener;
        this.highlightListener = highlightListener;
        this.selectionManager = selectionManager;

        handler = new Handler();
    }

    /**
     * The listener is not tied to this script: whatever the page next sends through notifyResponse
     * or notifySelection goes to the most recently set listener.
     */
    @Override
    public void runScript(String script, ScriptResponseListener listener) {
        // set for getting response data
        responseListener = listener;
        runScriptSilently(script);
    }

    @Override
    public void runScriptSilently(final String script) {
        // Each script is queued behind earlier messages, so scripts run in the order they are
        // posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The result callback is null, so any return value is discarded; results come back
                // only through the JavascriptInterface methods.
                webView.evaluateJavascript(script, null);
            }
        });
    }

    @Override
    public void onScrollChanged() {
        // pageMoveHandler must already be set; the page then reports its position back through
        // getPageInfo.
        pageMoveHandler.setMoving(true);
        runScriptSilently("epub.sendPageInfoToAndroidApp(true);");
    }

    /**
     * JavascriptInterface methods are called by WebView off the UI thread, so the request is
     * routed back through the handler.
     */
    @JavascriptInterface
    public void callGetBookmarkInfo() {
        runScriptSilently("epub.getBookmarkInfo();");
    }

    @JavascriptInterface
    public void doBookmark(String idRef) {
        // Only the page URI of the shared PageData changes; no listener is notified.
        PageData pageData = webView.getPageData();
        pageData.setPageUri(idRef);
    }

    public void addSelections2(String[]selections) {
        // Joins the ids with single spaces and clears each one from the selection manager first,
        // e.g. {"a","b"} sends addSelections('a b') and an empty array sends addSelections('').
        StringBuilder sb = new StringBuilder();
        for (String item : selections) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(item);
            selectionManager.clearSelection(item);
        }
        runScriptSilently("addSelections('" + sb + "');");
    }

    public void applyColors(int foreColor, int backColor) {
        // Only the red, green and blue channels are sent and alpha is dropped, e.g. 0xFF336699
        // becomes "51, 102, 153".
        String foreRgb = Color.red(foreColor) + ", " + Color.green(foreColor) + ", " + Color.blue(foreColor);
        String backRgb = Color.red(backColor) + ", " + Color.green(backColor) + ", " + Color.blue(backColor);
        runScriptSilently("epub.changeColors('" + foreRgb + "', '" + backRgb + "');");
        // The view's own background is set to the same back color as well.
        webView.setBackgroundColor(backColor);
    }

    public void clearSelection() {
        // Both the page selection and the Java listener's selection are cleared, keeping the two
        // sides in step.
        runScriptSilently("epubSelection.clearSelection();");
        selectedAreaListener.clear();
    }

    @JavascriptInterface
    public void getPageInfo(String paraCurrentPage, String paramTotalPage,
                            String firstParagraphIndex, String lastParagraphIndex,
                            String bookmark, String keepbtn) {
        // Values default to 0 and are parsed in the order total, current, first, last, so a bad
        // value keeps those parsed before it and leaves the rest at 0, e.g. a non-numeric total
        // page leaves all four at 0.
        int currentPage = 0;
        int totalPage = 0;
        int firstIndex = 0;
        int lastIndex = 0;
        try {
            totalPage = Integer.parseInt(paramTotalPage);
            currentPage = Integer.parseInt(paraCurrentPage);
            firstIndex = Integer.parseInt(firstParagraphIndex);
            lastIndex = Integer.parseInt(lastParagraphIndex);
            EPubLogger.print("getPageInfo values : paraCurrentPage:" + paraCurrentPage + ", paramTotalPage:" + paramTotalPage +
                            ", firstParagraphIndex:" + firstParagraphIndex + ", lastParagraphIndex:" + lastParagraphIndex +
                            ", bookmarkText : " + bookmark
            );
        } catch (NumberFormatException e) {
            EPubLogger.print("NumberFormat Exception getPageInfo currentPage : " + paraCurrentPage + " totalPage : " + paramTotalPage);
        }

        PageData pageData = webView.getPageData();
        // The previous page number is read before it is overwritten, so listeners get both the old
        // and the new page.
        int oldPage = pageData.getPageNo();
        pageData.setPageSize(totalPage);
        pageData.setPageNo(currentPage);
        // The first paragraph index is stored as the text length and the last as the offset in
        // chapter.
        pageData.setTextLength(firstIndex);
        pageData.setOffsetInChapter(lastIndex);
        pageData.setPageUri(bookmark);
        webView.setPageData(pageData);
        EPubLogger.print("** PageData tocindex : " + pageData.getChapterNo() + " from : " + oldPage + " to : " + currentPage + "keepBtn : " + keepbtn);

        // Keep is true only for the exact string "Y"; without a page-move handler the viewer
        // listener is told of the change through onLinkTouched with a null link.
        if (pageMoveHandler != null) {
            boolean onKeep = "Y".equals(keepbtn);
            pageMoveHandler.onPageChanged(oldPage, currentPage, firstIndex, onKeep);
        }else {
            viewerListener.onLinkTouched(null, oldPage, currentPage);
        }

        // After every page report the memo icons are refreshed, the move is logged as ended, and
        // stored memo boundaries are dropped.
        runScriptSilently("epubSelection.updateMemoIconInCurrentPage();");
        SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_MOVE_END);
        highlightListener.clearBoundaries();
    }

    /**
     * SkipDraw 가 동작한 상태에서 페이지 이동이 끝나면
     * invalidate 를 하도록 한다.
     */
    @JavascriptInterface
    public void goPageFinished() {
        EPubLogger.print("isSkipDraw " + "goPageFinished" );
        // Acts only when skip-draw was set; invalidateAsync is used because this call does not
        // arrive on the UI thread.
        if (webView.isSkipDraw()) {
            webView.setSkipDraw(false);
            webView.invalidateAsync();
        }
    }

    public void removeHighlight(String snippetId) {
        // The page removes the highlight and the Java listener forgets the same snippet id.
        runScriptSilently("epubSelection.removeHighlight('" + snippetId + "');");
        selectedAreaListener.delete(snippetId);
    }

    public void notifyBookLoaded() {
        runScriptSilently("ebook_loaded();");
    }

    public void goToBookmark(int index) {
        // Same jump as a search result but with no text, so no highlight effect is applied.
        goToSearchResult(index, null);
    }

    public void goToSearchResult(int index, String text) {
        goToSearchResultAt(index, text, 0);
    }

    public void goToSearchResultAt(int index, String name, int pos) {
        // The effect script, when there is text, is queued after the jump, so it runs after the
        // page has moved; goToSearchResult passes 0 as pos.
        pageMoveHandler.setMoving(true);
        runScriptSilently("epub.goBookmark(" + index + ");");
        if (name != null) {
            // Backslashes and line breaks are escaped and single quotes become &#39; so the text
            // cannot end the JavaScript string literal.
            runScriptSilently("epub.giveEffectSearchResultText(" + index + ", " + pos + ", '" + name.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replaceAll("'", "&#39;") + "');");
        }
    }

    @JavascriptInterface
    public void locationOfMemo(String snippetId, String x, String y) {
        // Coordinates arrive as strings and are stored as floats; getPageInfo, setFont and
        // setFontSize clear them again.
        highlightListener.addBoundary(snippetId, Float.parseFloat(x), Float.parseFloat(y));
    }

    public void goToNextPage() {
        // Movement is flagged before the jump; the target page is worked out in the page from
        // epub.getPage(), not from PageData, and zoomPageMoved is queued after it.
        pageMoveHandler.setMoving(true);
        TokenCompareUtility.logPerformance("callGoToNextPage");
        runScriptSilently("goPage(epub.getPage() + 1)");
        runScriptSilently("epub.zoomPageMoved()");
    }

    public void goToPreviousPage() {
        // Mirrors goToNextPage, one page back.
        pageMoveHandler.setMoving(true);
        runScriptSilently("goPage(epub.getPage() - 1)");
        runScriptSilently("epub.zoomPageMoved()");
    }

    @JavascriptInterface
    public void notifyResponse(String response) {
        // A plain response is delivered as both the file name and the text, with an empty search
        // string.
        notifySelection(response, response, "");
    }

    @JavascriptInterface
    public void notifySelection(String selfileName, String selTexts, String search) {
        // Responses that arrive before any runScript call are dropped; the page number comes from
        // the current PageData.
        if (responseListener != null) {
            responseListener.onResponse(selfileName, selTexts, search, webView.getPageData().getPageNo());
        }
    }

    public void initializeSelection(String[] items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(item);
        }
        // E.g. chapter 3 with items {"x","y"} sends selectionInitialize(3, 'x y');
        runScriptSilently("selectionInitialize(" + webView.getPageData().getChapterNo() + ", '" + sb + "');");
    }

    public void convertSelectionToHighlight() {
        runScriptSilently("selectionToHighlight();");
        selectedAreaListener.clear();
    }

    public void convertSelectionToMemo() {
        runScriptSilently("selectionToMemo();");
        selectedAreaListener.clear();
    }

    public void setFont(String fontfamily) {
        runScriptSilently("epub.setFont('" + fontfamily + "')");
        highlightListener.clearBoundaries();
    }

    @JavascriptInterface
    public void requestHighlightInit() {
        // Uses the selections stored by setInitialSelections; otherwise the chapter is initialized
        // with an empty list.
        if (initialSelections != null) {
            initializeSelection(initialSelections);
            return;
        }

        initializeSelection(new String[0]);
    }

    public void setFontSize(int userFontSize) {
        // The user size is scaled to 80 percent with integer math, e.g. 150 gives 80*150/100 = 120
        // and sends '120%', while 101 gives 80.
        int u = 80;
        runScriptSilently("epub.fontSize('" + (u * (userFontSize)/100) + "%')");
        highlightListener.clearBoundaries();
    }

    @JavascriptInterface
    public void selectionCompleted(String chapter, String selFrom, String selTo, String items) {
        try {
            // Splitting on single spaces leaves empty strings where spaces repeat; these are
            // dropped, so "a  b" yields {a, b}.
            String[] textSplit = items.split(" ");
            List<String> selectedText = new ArrayList<String>();
            for (String item : textSplit) {
                if (item.length() > 0) {
                    selectedText.add(item);
                }
            }

            String []selectedTextArray = selectedText.toArray(new String[0]);

            // A non-numeric chapter makes parseInt throw before the listener is called, so that
            // selection is silently ignored.
            selectedAreaListener.onSelected(
                            Integer.parseInt(chapter),
                            webView.getPageData(),
                            selFrom, selTo,
                            selectedTextArray);
        } catch (NumberFormatException e) {
        }
    }

    @JavascriptInterface
    public void sendPositionInfo(String param1, String param2, String param3, String param4, String param5, String viewportScale) {
        try {
            // All six values are parsed before the call, so one bad value skips the update and is
            // only logged.
            selectedAreaListener.onBoundaryMoved(
                            Float.parseFloat(param1),
                            Float.parseFloat(param2),
                            Float.parseFloat(param3),
                            Float.parseFloat(param4),
                            Float.parseFloat(param5),
                            Float.parseFloat(viewportScale),
                            webView.getPageData().getPageNo());
        } catch (NumberFormatException e) {
            EPubLogger.print("** Selection area number format exception: " + param1 + " " + param2 + " " + param3 + " " + param4 + " " + param5 + " " + viewportScale);
        }
    }

    @JavascriptInterface
    public void showImage(String tag) {
        // The page's tag is passed on unchanged as a highlight tap.
        selectedAreaListener.onHighlightTapped(tag);
    }

    public void setLineSpace(float lineSpace) {
        // The float is concatenated as Java formats it, e.g. 1.5f sends epub.setLineSpace('1.5').
        runScriptSilently("epub.setLineSpace('" + lineSpace + "')");
    }

    public void applyMargin(int left, int top, int right, int bottom, EPubUIRendering.CASE_MARGIN caseMargin) {
        // The margin case is passed as its numeric value, after the four margins.
        runScriptSilently("epub.applyMargin(" + left + ", " + top + ", " + right + ", " + bottom + ", " + caseMargin.getValue() + ")");
    }

    public void refreshPage() {
        webView.reload();
    }

    public void setInitialSelections(String []selections) {
        // Only stored here; it is used when the page later calls requestHighlightInit.
        initialSelections = selections;
    }

    public void setPageMoveHandler(PageMoveHandler pageMoveHandler) {
        // May be null only for getPageInfo, which then falls back to the viewer listener;
        // onScrollChanged and the page-move methods dereference it directly.
        this.pageMoveHandler = pageMoveHandler;
    }
}
