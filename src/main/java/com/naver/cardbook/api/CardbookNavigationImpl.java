/*
 * Turns table-of-contents indexes and bookmark URIs into card moves carried out by the page
 * handler. A move first bounds-checks the index, then either flips the current card or resets the
 * target slot and moves to the card's front or back file. The PageChanger movePage lets the
 * URLPageMover created by getPageIndexFromUri drive that same path.
 */
package com.naver.cardbook.api;

import android.content.Context;

import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.epub.api.EPubPageNavigationImpl;
import com.naver.epub.api.PageChanger;
import com.naver.epub.api.URLPageMover;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.loader.TableOfContentsItem;

import java.util.List;

public class CardbookNavigationImpl implements CardbookNavigation, PageChanger {

    private PageNavigationHandlerForCardbook pageHandler;

    private CardbookListener listener;

    private NavigationDelegator navigationDelegator;

    private ViewContainer viewContainer;

    public CardbookNavigationImpl(Context context, NavigationDelegator navigationDelegator, PageNavigationHandlerForCardbook pageHandler, CardbookListener listener, ViewContainer viewContainer) {
        this.listener =  listener;
        this.navigationDelegator = navigationDelegator;
        this.pageHandler = pageHandler;
        this.viewContainer = viewContainer;
    }

    /**
     * key is a 0-based table-of-contents index; an out-of-range key makes items.get throw.
     */
    private int resolveTocPage(int key) {
        List<TableOfContentsItem> items = navigationDelegator.metadataRepository().getItems();
        TableOfContentsItem resolvedCurrentTocItem = items.get(key);
        String fileName = resolvedCurrentTocItem.getFileName();
        return pageHandler.moveToAnchor(fileName);
    }

    /**
     * A paragraphIndex of 0 selects the back side and any other value selects the front. If some
     * page is loaded and the target is the current card showing the other side, only a flip is
     * made and 0 is returned. Otherwise the target slot is unloaded first, so the move loads a
     * fresh WebView for the chosen side instead of keeping the old content.
     */
    private int moveToParagraph(int currentPage, int paragraphIndex) {

        // 1. 이동하려는 카드 url을 얻음
        List<TableOfContentsItem> items = navigationDelegator.metadataRepository().getItems();
        String fileName = items.get(currentPage).getFileName();

        // 2. 이동하려는 면이 전면인지 판단
        boolean isFrontSide = true;     // card 전면 여부
        if (paragraphIndex == 0) {
            isFrontSide = false;
        }

        // 2-1 이동하려는 카드가 현재 카드이고 면만 다르면 플립만 함
        if(navigationDelegator.getHighlightIds().size() > 0) {
            Integer currentIndex = navigationDelegator.getNavigator().getCurrentPage() - 1;
            if (currentIndex == currentPage) {
                if(isFrontSide != navigationDelegator.getNavigator().current().isEnabled()) {
                    setNavigationEnabled(isFrontSide);
                    return 0;
                }
            }
        }

        // 3. 뒷면이면 뒷면 파일명으로 변경
        if ((!isFrontSide)) {
            // Every "_f" in the file name becomes "_b", so a file such as card3_f.html turns into
            // card3_b.html.
            fileName = fileName.replace("_f", "_b");
        }

        // 4. 해당 카드 뷰 초기화
        viewContainer.setScrollPosition(currentPage);

        // 5. 이동
        return pageHandler.moveToAnchor(fileName);
    }

    private int movePage(int currentPage, int paragraphIndex, boolean isStartPage , boolean isTocNavi, EPubPageNavigationImpl.SearchParam searchParam) {

        // Indexes past the last item return -2 and report 1002; negative indexes return -1 and
        // report 1001.
        EPubLogger.debug("CardbookPageNavigation", "movePage : [tocIndex : " + currentPage + ", paragraphtIndex : " + paragraphIndex + ", isLast : " + isStartPage + "]");
        // 1. 마지막 페이지 예외
        if (currentPage > navigationDelegator.metadataRepository().getItems().size() - 1) {
            listener.onPageChanged(1002);
            return -2;
        }

        // 2. 첫번째 페이지 예외
        if(currentPage < 0) {
            listener.onPageChanged(1001);
            return -1;
        }


        return moveToParagraph(currentPage, paragraphIndex);
    }

	/**
	 * filePosition becomes the paragraph index, so 0 moves to a card's back side.
	 */
	@Override
	public int movePage(int tocIndex, int filePosition, boolean resetLoadingState) {
		return movePage(tocIndex, filePosition, resetLoadingState, false, null);
	}

    @Override
    public int getTocPage(int tocIndex) {
        // tocIndex is 1-based: 1 resolves items[0].
        int key = tocIndex - 1;
        return resolveTocPage(key);
    }

    @Override
    public void setNavigationEnabled(boolean isFlip) {
        pageHandler.movePage(isFlip);
    }

    @Override
    public int getPageIndexFromUri(String url) {
        // A null or empty URI falls back to the fixed bookmark string below.
        if ("".equals(url) || url == null) {
            url = "NBOOKMARK://0/1/";
        }

        return new URLPageMover(this).moveToUri(url);
    }

	@Override
	public int getPageCount() {
        // Returns the handler's previousPage result; a result of -1 is also reported to the
        // listener as 1001.
        int previousPage = pageHandler.previousPage();

        if(previousPage == -1) {
            listener.onPageChanged(1001);
        }

		return previousPage;
	}

    @Override
    public int getCurrentPage() {
        // Returns the handler's nextPage result; a result of -2 is also reported as 1002.
        int nextPage = pageHandler.nextPage();

        if(nextPage == -2) {
            listener.onPageChanged(1002);
        }

        return nextPage;
    }

    @Override
    public void reloadCard() {
        // Passes the opposite of the current card's enabled state to the handler.
        pageHandler.movePage(!navigationDelegator.getNavigator().current().isEnabled());
    }

}
