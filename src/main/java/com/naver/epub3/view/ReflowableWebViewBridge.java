/*
 * JavaScript interface for reflowable pages. The page script calls the @JavascriptInterface
 * methods with JSON strings, which are parsed and forwarded to SelectionListener,
 * ImageInfoContainer, PageNavigationListener or EPub3ViewerListener. Page info updates the
 * navigator and pageInfo before the viewer is notified. When the selections on the current page
 * arrive, the HL URI matcher is called first, and then each selection is given the URI matched for
 * its CFI range. An IOException during parsing is printed, and the call then reports nothing, an
 * empty Selection, or an empty array, depending on the method.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.ImageInfoContainer;
import com.naver.epub3.selection.ImagePositionJsonParser;
import com.naver.epub3.selection.ImageSelection;
import com.naver.epub3.selection.ImageSelectionJsonParser;
import com.naver.epub3.selection.Selection;
import com.naver.epub3.selection.SelectionHLURIMatcher;
import com.naver.epub3.selection.SelectionJsonParser;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.selection.SelectionsInCurrentPage;
import com.naver.epub3.selection.SelectionsInCurrentPageJsonParser;
import com.naver.epub3.view.touch.TapUpEventManager;

import java.io.IOException;

public class ReflowableWebViewBridge extends EPub3WebViewBridge {

    private PageNavigationListener pageNavigationListener;
    private SelectionListener selectionListener;
    private SelectionHLURIMatcher hlUriMatcher;
    private ImageInfoContainer imageInfoContainer;

    public ReflowableWebViewBridge(Context context,
                                   EPub3ContentView contentView,
                                   PageNavigationListener pageNavigationListener,
                                   EPub3Navigator navigator,
                                   EPub3ViewerListener viewerListener,
                                   TapUpEventManager tapUpEventManager,
                                   SelectionListener selectionListener,
                                   SelectionHLURIMatcher hlUriMatcher,
                                   ImageInfoContainer imageInfoContainer,
                                   HrefFromTocView hrefFromTocView) {
        // The superclass receives null for its sixth argument.
        super(context, contentView, navigator, viewerListener, tapUpEventManager, null,
                hrefFromTocView);

        this.pageNavigationListener = pageNavigationListener;
        this.selectionListener = selectionListener;
        this.hlUriMatcher = hlUriMatcher;
        this.imageInfoContainer = imageInfoContainer;
    }

    @JavascriptInterface
    public void setImageInfo(String jsonImageInfo) {
        EPubLogger.debug("selectionText", "setImageInfo: " + jsonImageInfo);

        try {
            ImageSelectionJsonParser parser = new ImageSelectionJsonParser(jsonImageInfo);
            ImageSelection imageSel = parser.parse();
            selectionListener.image(imageSel.src);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setImageInfoInCurrentPage(String jsonImageInfo) {
        try {
            ImagePositionJsonParser parser = new ImagePositionJsonParser(jsonImageInfo);
            imageInfoContainer.setImagePosition(parser.parse());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setPageInfo(int currentColumn, int currentPage, int totalCount, String cfi, String directory, String relativePath, String textType) {
        super.setPageInfo(currentColumn, currentPage, totalCount, cfi, directory, relativePath, textType);

        int absolutePage = calculatePageOffset(currentColumn, currentPage);
        pageNavigationListener.onPageChangedDefault(0, currentPage, 0);

        navigator.setDirectoryName(directory);
        pageInfo.setAbsolutePage(absolutePage);

        // The end of the page move is logged before the viewer is told about the new page info.
        SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_MOVE_END);
        viewerListener.onPageInfoChanged(pageInfo, navigator.hasLocationHistory());
    }

    @JavascriptInterface
    public void setSearchPositionInfo(String jsonSelectionInfo) {

        EPubLogger.debug("setSearchPositionInfo", jsonSelectionInfo);

        // An empty string, or the text "undefined" in any letter case, ends the call without
        // reporting a search result.
        if (jsonSelectionInfo.length() <= 0 || jsonSelectionInfo.equalsIgnoreCase("undefined")) {
            return;
        }

        Selection selection;
        try {
            SelectionJsonParser parser = new SelectionJsonParser(jsonSelectionInfo);
            selection = parser.parse();
        } catch (IOException e) {
            e.printStackTrace();
            // On a parse failure, an empty Selection is still passed to search.
            selection = new Selection();
        }

        selectionListener.search(selection);

        EPubLogger.debug("ReflowableWebViewBridge", "setSelectionInfo=" + jsonSelectionInfo);
    }

    @JavascriptInterface
    public void setSelectionInfo(String jsonSelectionInfo, String selectedString) {
        EPubLogger.debug("setSelectionInfo", "jsonSelectionInfo=" + jsonSelectionInfo);

        // The same guard as in setSearchPositionInfo applies to empty or "undefined" input.
        if (jsonSelectionInfo.length() <= 0 || jsonSelectionInfo.equalsIgnoreCase("undefined")) {
            return;
        }

        Selection selection;
        try {
            SelectionJsonParser parser = new SelectionJsonParser(jsonSelectionInfo);
            selection = parser.parse();
            // The selected text is attached only when parsing succeeds.
            selection.text = selectedString;
        } catch (IOException e) {
            e.printStackTrace();
            selection = new Selection();
        }

        // The fallback empty Selection reaches selected only if isValid accepts it.
        if (selection.isValid()) {
            selectionListener.selected(selection);
        }
    }

    @JavascriptInterface
    public void setSelectionInfoInCurrentPage(String jsonSelectionsInfo) {
        Selection[] selections;

        // Empty input, a parse failure, or a null list all become an empty array, so the listener
        // always receives a non-null array.
        if (jsonSelectionsInfo.length() > 0) {
            try {
                SelectionsInCurrentPageJsonParser parser = new SelectionsInCurrentPageJsonParser(jsonSelectionsInfo);
                SelectionsInCurrentPage selectionsInCurrentPage = (SelectionsInCurrentPage) parser.parse();
                selections = selectionsInCurrentPage.positionInfoList;
                if (selections == null) {
                    selections = new Selection[0];
                }
            } catch (IOException e) {
                e.printStackTrace();
                selections = new Selection[0];
            }
        } else {
            selections = new Selection[0];
        }

        // The return value is discarded here, whereas ReflowableWebView.onMarkupInitialized
        // formats the same call's result for the page. Matching in the loop follows this call.
        hlUriMatcher.issueInitialHLURIs();

        for (Selection selection : selections) {
            // Each selection's cfipath must be non-null; its start and end select the URI that is
            // applied.
            selection.applyUri(hlUriMatcher.removeMatchedSelection(selection.cfipath.start, selection.cfipath.end));
        }

        selectionListener.currentSelections(selections);
    }
}
