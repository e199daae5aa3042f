/*
 * Bridge that JavaScript calls while the book is being page-counted. Each setReflowHtmlPageCount
 * call handles one content file. It appends that file's total to the navigator's reflow list,
 * turns the file-relative TOC anchor and key pages into absolute pages by adding the navigator's
 * running offset, and then advances that offset by the file's total. Absolute page numbers come
 * out right only if the files are reported in content order. When the last item index arrives, the
 * bridge builds the seekbar data, stores it in the page count repository together with copies of
 * the TOC entries and the key-page map, and reports the current page.
 */
package com.naver.epub3.view.pagecounter;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.model.KeyUri;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.repository.EPub3ReflowContentInfo;
import com.naver.epub3.repository.PageCountRepository;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3ContentView;
import com.naver.epub3.view.EPub3PageInfo;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.touch.TapUpEventManager;

import java.util.List;

public class PageCountWebViewBridge extends EPub3WebViewBridge {
    /**
     * Shared TOC entries whose page numbers setTocPageNo updates in place; the repository gets
     * copies of them, made by copyTocItems.
     */
    private ToCItem[] tocItems;
    private PageCountProgressListener progressListener;
    /**
     * Maps a KeyUri of the form "htmlIndex,key" to an absolute page number; it is filled per file
     * and handed to the repository at the end.
     */
    private CFIPathPageNoInfo pageNoInfo;

    public PageCountWebViewBridge(
            Context context,
            EPub3ContentView webView,
            EPub3Navigator ePub3Navigator,
            PageCountProgressListener progressListener,
            EPub3ViewerListener viewerListener,
            TapUpEventManager tapUpEventManager,
            EPub3ViewerConfiguration configuration,
            ToCItem[] tocItems,
            CFIPathPageNoInfo pageNoInfo) {
        super(context, webView, ePub3Navigator, viewerListener,
                tapUpEventManager, configuration, new HrefFromTocView());
        this.progressListener = progressListener;
        this.tocItems = tocItems;
        this.pageNoInfo = pageNoInfo;
    }

    /**
     * Reports -1 when the navigator has no page info; otherwise it reports the page from the
     * inherited calculatePageOffset. It also passes the navigator offset, which by now includes
     * the pages of every reported file.
     */
    private void updateCurrentPage() {
        int current = -1;

        EPub3PageInfo pageInfo = navigator.getPageInfo();
        if (pageInfo != null) {
            current = calculatePageOffset(pageInfo.getHtmlIndex(), pageInfo.getPageNo());
        }

        viewerListener.onFileProgress(current, navigator.getOffset());
    }

    /**
     * Builds new ToCItem objects carrying each entry's html index and page number, so the
     * repository holds objects separate from the shared tocItems array.
     */
    private ToCItem[] copyTocItems() {
        ToCItem[] tocItemArray = new ToCItem[tocItems.length];

        for (int i = 0; i < tocItems.length; i++) {
            tocItemArray[i] = new ToCItem(tocItems[i].level, tocItems[i].title, tocItems[i].href, tocItems[i].order);
            tocItemArray[i].updatePageNo(tocItems[i].getHtmlIndex(), tocItems[i].getPageNo());
        }

        return tocItemArray;
    }

    /**
     * Reads the per-file totals in the order they were appended to the reflow list, so files
     * counted as 12, 30 and 8 pages give [12, 30, 8]. It stores the seekbar data under the
     * configuration key together with the TOC copies and the key-page map.
     */
    private void generateSeekbarData() {
        SeekbarDataManager seekbarDataManager = SeekbarDataManager.getInstance();
        List<EPub3ReflowContentInfo> contentTotalPageCounts = navigator.getReflowContents();
        int[] pageCountArray = new int[contentTotalPageCounts.size()];
        for (int i = 0; i < contentTotalPageCounts.size(); i++) {
            pageCountArray[i] = contentTotalPageCounts.get(i).getTotalPage();
            EPubLogger.debug("PageCountWebViewBridge", "pageCountArray::: i=" + i + ", count=" + pageCountArray[i]);
        }

        seekbarDataManager.setData(pageCountArray);

        PageCountRepository pageCountRepository = viewerConfiguration.getPageCountRepository();
        ToCItem[] tocs = copyTocItems();

        for (int i = 0; i < tocs.length; i++) {
            EPubLogger.debug("tocArray", "[[[new]]]i=" + i + ", " + tocs[i].title + ", " + tocs[i].href + ", pageNo=" + tocs[i].getPageNo());
        }

        // Newlines are stripped from the seekbar data string before it is stored.
        pageCountRepository.addCurrentPageCountInfo(viewerConfiguration.getConfigurationKey(),
                seekbarDataManager.getDataString().replaceAll("\n", ""), tocs, pageNoInfo);
        EPubLogger.debug("PageCountWebViewBridge", "generateSeekbarData generated....");
    }

    /**
     * Only the first TOC entry that matches is updated; when nothing matches, nothing changes. For
     * example, href "./text/ch1.xhtml#sec2" becomes file "text/ch1.xhtml" and anchor "sec2". An
     * href without '#' has anchor "", so it matches the call made with id "".
     */
    private void setTocPageNo(int htmlIndex, String id, int pageNo) {
        for (int i = 0; i < tocItems.length; i++) {
            String[] href = tocItems[i].href.split("#");
            String fileUri = href[0];
            String anchor = "";
            if (href.length > 1) {
                anchor = href[1];
            }
            if (fileUri.startsWith("./")) {
                fileUri = fileUri.substring(2);
            }
            if (htmlIndex == navigator.indexOfItemContaining(fileUri) && id.equals(anchor)) {
                tocItems[i].updatePageNo(htmlIndex, pageNo);
                return;
            }
        }
    }

    /**
     * Empty override, so viewer-menu notifications do nothing while pages are being counted.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    @Override
    public void notifyShowViewerMenu(int height, int isEmpty) {

    }

    /**
     * Receives the page count of one content file together with its TOC anchor
     * and key positions as comma separated "id,page" pairs.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setReflowHtmlPageCount(int htmlIndex, int totalPage, String indexIds, String keyIds) {
        EPubLogger.debug("PageCountWebViewBridge", "setReflowHtmlPageCount htmlIndex=" + htmlIndex + ", totalPage=" + totalPage);

        // Appended before anything else; generateSeekbarData later reads this list in insertion
        // order.
        navigator.getReflowContents().add(new EPub3ReflowContentInfo(htmlIndex, totalPage));
        // Pairs are read two elements at a time, and an odd trailing element is skipped. With
        // offset 20, "sec1,1,sec2,4" sets sec1 to page 21 and sec2 to page 24. A page part that is
        // not a number makes Integer.valueOf throw NumberFormatException.
        if (indexIds.length() > 0) {
            String[] indexIdsArray = indexIds.split(",");
            for (int i = 0; i < indexIdsArray.length / 2; i++) {
                String anchor = indexIdsArray[i * 2];
                int pageNo = Integer.valueOf(indexIdsArray[i * 2 + 1]);
                setTocPageNo(htmlIndex, anchor, navigator.getOffset() + pageNo);
            }
        } else {
            // With no anchors reported, a TOC entry pointing at the bare file gets the file's
            // first absolute page, offset + 1.
            setTocPageNo(htmlIndex, "", navigator.getOffset() + 1);
        }

        // For example, key "k1" on page 3 of html index 5, with offset 20, is stored as KeyUri
        // "5,k1" mapped to page 23.
        if (keyIds.length() > 0) {
            String[] keyIdsArray = keyIds.split(",");

            for (int i = 0; i < keyIdsArray.length / 2; i++) {
                String key = keyIdsArray[i * 2];
                int pageNumber = navigator.getOffset() + Integer.valueOf(keyIdsArray[i * 2 + 1]);
                KeyUri keyUri = new KeyUri(htmlIndex + "," + key);
                pageNoInfo.put(keyUri, pageNumber);
            }
        }

        // Must run after all page numbers above have been computed from the old offset; moving it
        // earlier would shift every page in this file by totalPage.
        navigator.setOffset(navigator.getOffset() + totalPage);
        progressListener.onPageFinish();

        // Finishing is triggered by the last spine index rather than by a count of calls, so it
        // assumes the last file is reported last.
        if (htmlIndex == navigator.getItems().size() - 1) {
            generateSeekbarData();
            updateCurrentPage();
        }
    }
}
