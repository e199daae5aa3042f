/*
 * Keeps the user's bookmarks as an in-memory list of Bookmark objects parsed from bookmark URI
 * strings, and answers questions about them against the page the renderer currently shows. Each
 * current-page query builds a Bookmark from the renderer web view's PageData, then tests bookmarks
 * for the same page index and an offset between that bookmark's offset and its spine index value.
 * Incoming URIs are parsed into Bookmark objects on every call, and outgoing URIs are rebuilt from
 * Bookmark objects. The static helpers compare and unpack URIs without touching instance state.
 */
package com.naver.epub.api;

import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.media.BookmarkThumbnailImage;
import com.naver.epub.model.Bookmark;
import com.naver.epub.model.BookmarkUri;
import com.naver.epub.model.PageData;
import com.naver.epub.parser.BookmarkParagraphParserImpl;
import com.naver.epub.render.Renderer;
import com.naver.epub.selection.UnreadableCharRemover;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * viewer Bookmark 처리 관련 구현 클래스
 * 
 *
 */
public class EPubBookmarkImpl extends EPubDelegator implements EPubBookmark {

    /**
     * Holds Bookmark objects, not URI strings. Add and remove match entries through List.contains
     * and List.remove, so matching depends on Bookmark's equals. setUserBookmarkUris adds entries
     * without a duplicate check.
     */
    private List userBookmarks = new ArrayList();

    protected EPubBookmarkImpl(EPubInternalResourcePool pool, EPubViewer viewer) {
        super(pool, viewer);
    }

    /**
     * Null or empty sorts below any other value, and two such values are equal. If either URI is
     * not valid the result is 0; otherwise page index decides, then offset. For example, page 3
     * offset 10 against page 3 offset 5 gives 1, and page 2 against page 3 gives -1 whatever the
     * offsets.
     */
    private static int compareUris(String uri0, String uri1) {
        boolean isNull0 = isNullOrEmpty(uri0);
        boolean isNull1 = isNullOrEmpty(uri1);

        if (isNull0 || isNull1) {
            if (isNull0 && isNull1) {
                return 0;
            } else if (isNull0) {
                return -1;
            } else {
                return 1;
            }
        } else {
            BookmarkUri bookmarkUri0 = new BookmarkUri(uri0);
            BookmarkUri bookmarkUri1 = new BookmarkUri(uri1);

            if (bookmarkUri0.isValidUri() == false || bookmarkUri1.isValidUri() == false) {
                return 0;
            } else {
                Bookmark bookmark0 = bookmarkUri0.getBookmark();
                Bookmark bookmark1 = bookmarkUri1.getBookmark();

                if (bookmark0.getPageIndex() > bookmark1.getPageIndex()) {
                    return 1;
                } else if (bookmark0.getPageIndex() < bookmark1.getPageIndex()) {
                    return -1;
                }

                if (bookmark0.getOffset() > bookmark1.getOffset()) {
                    return 1;
                } else if (bookmark0.getOffset() < bookmark1.getOffset()) {
                    return -1;
                }

                return 0;
            }
        }
    }

    /**
     * 두 개의 북마크 uri의 크기를 비교한다.
     * 
     * @param bookmarkUri0 비교할 북마크 uri
     * @param bookmarkUri1 비교할 북마크 uri
     * @return				첫 번째 uri이 크면 1, 두 번째 uri이 크면 -1, 같으면 0을 리턴
     */
    public static int compareBookmarkUris(String bookmarkUri0, String bookmarkUri1) {
        return compareUris(bookmarkUri0, bookmarkUri1);
    }

    /**
     * The page URI is parsed into a Bookmark, then its page index is overwritten with the chapter
     * number so it can be compared with the page index of stored bookmarks.
     */
    private Bookmark getCurrentPageBookmark() {
        // 현재 페이지 정보를 구함
        PageData curPageData = ((Renderer) getResourcePool().get(EPubInternalResourceKey.RENDERER)).getWebView().getPageData();

        // pageUri로 북마크 정보를 생성함
        Bookmark bookmark = new BookmarkParagraphParserImpl(curPageData.getPageUri(), null).toBookmark();
        bookmark.setPageIndex(curPageData.getChapterNo());
        return bookmark;
    }

    /**
     * 주어진 북마크의 정보를 구한다.
     * 
     * @param bookmarkUri	bookmark uri
     * @return      [0] pageIndex + 1, [1] offset, [2] text
     * 
     */
    public static String[] getBookmarkInfo(String bookmarkUri) {
        BookmarkUri bookmarkUriObj = new BookmarkUri(bookmarkUri);
        Bookmark bookmark = bookmarkUriObj.getBookmark();

        String[] resultArray = new String[3];
        // The page index is shifted to one-based, so page index 0 is reported as "1".
        resultArray[0] = String.valueOf(bookmark.getPageIndex() + 1);
        resultArray[1] = String.valueOf(bookmark.getOffset());
        resultArray[2] = bookmark.getText();
        return resultArray;
    }

    private static boolean isNullOrEmpty(String target) {
        return target == null || target.length() == 0;
    }

    @Override
    public boolean hasBookmarkOnCurrentPage() {
        Bookmark currentPageBookmark = this.getCurrentPageBookmark();

        for (Iterator iter = this.userBookmarks.iterator(); iter.hasNext();) {
            Bookmark checkingBookmark = (Bookmark) iter.next();

            // A stored bookmark matches only on the same page index, with an offset from the
            // current bookmark's offset up to its spine index value, inclusive at both ends. The
            // loop stops at the first match.
            if (checkingBookmark.getPageIndex() == currentPageBookmark.getPageIndex() && checkingBookmark.getOffset() >= currentPageBookmark.getOffset() && checkingBookmark.getOffset() <= currentPageBookmark.getSpineIndex()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getCurrentPageBookmarkUri() {
        Bookmark bookmark = this.getCurrentPageBookmark();
        BookmarkUri bookmarkUri = new BookmarkUri(bookmark);
        return bookmarkUri.getUri();
    }

    @Override
    public String getBookmarkText(String bookmarkUri) {
        BookmarkUri bookmarkUriObj = new BookmarkUri(bookmarkUri);
        Bookmark bookmark = bookmarkUriObj.getBookmark();
        UnreadableCharRemover unreadableCharRemover = new UnreadableCharRemover();
        return unreadableCharRemover.removeUnreadableChars(bookmark.getText());
    }

    @Override
    public byte[] getBookmarkThumbnail(String bookmarkUri) {
        BookmarkUri bookmarkUriObj = new BookmarkUri(bookmarkUri);
        Bookmark bookmark = bookmarkUriObj.getBookmark();
        // A bookmark without an anchor has no thumbnail, so null is returned instead of building
        // an image.
        if (bookmark.getAnchor() == null)
            return null;
        return new BookmarkThumbnailImage(bookmark.getAnchor()).createThumbnailBytes();
    }

    @Override
    public void clearUserBookmarks() {
        userBookmarks = new ArrayList();
    }

    @Override
    public int setUserBookmarkUris(String[] bookmarkUris) {
        if (bookmarkUris == null)
            return -1;

        // The list is emptied before validation starts, so a -1 caused by an invalid entry leaves
        // only the bookmarks that came before it. A null array returns -1 and leaves the list
        // unchanged.
        userBookmarks.clear();

        for (int idx = 0; idx < bookmarkUris.length; idx++) {
            if (!new BookmarkUri(bookmarkUris[idx]).isValidUri())
                return -1;

            userBookmarks.add(new BookmarkUri(bookmarkUris[idx]).getBookmark());
        }

        return 1;
    }

    
    @Override
	public String removeUserBookmark(String bookmarkUri) {
		 // Returns the given URI only when an equal Bookmark was stored and then removed;
		 // otherwise the result is null.
		 Bookmark bookmarkArg = new BookmarkUri(bookmarkUri).getBookmark();
		 if(userBookmarks.contains(bookmarkArg)) {
			 if(userBookmarks.remove(new BookmarkUri(bookmarkUri).getBookmark()))
				 return bookmarkUri;
			 else 
				 return null;
		 }else {
			 return null;
		 }
	}

    @Override
    public String[] getUserBookmarkUriArrayOnCurrentPage() {
        List bookmarkUriList = new ArrayList();

        Bookmark currentPageBookmark = this.getCurrentPageBookmark();
        for (Iterator iter = this.userBookmarks.iterator(); iter.hasNext();) {
            Bookmark checkingBookmark = (Bookmark) iter.next();

            if (checkingBookmark.getPageIndex() == currentPageBookmark.getPageIndex() && checkingBookmark.getOffset() >= currentPageBookmark.getOffset() && checkingBookmark.getOffset() <= currentPageBookmark.getSpineIndex()) {
                BookmarkUri bookmarkUri = new BookmarkUri(checkingBookmark);
                bookmarkUriList.add(bookmarkUri.getUri());
            }
        }

        // The zero-length String array gives toArray its element type. When nothing matches, the
        // result is an empty array, not null.
        String[] bookmarkUrisArray = new String[0];
        return (String[]) bookmarkUriList.toArray(bookmarkUrisArray);
    }

    @Override
    public String addUserBookmark(String bookmarkUri) {
    	// Adds only when no equal Bookmark is stored, so adding the same URI twice returns the URI
    	// the first time and null the second.
    	Bookmark bookmarkArg = new BookmarkUri(bookmarkUri).getBookmark();
		 if(!userBookmarks.contains(bookmarkArg)) {
			 if(userBookmarks.add(new BookmarkUri(bookmarkUri).getBookmark()))
				 return bookmarkUri;
			 else 
				 return null;
		 }else {
			 return null;
		 }
    }

    @Override
    public int getBookmarkPage(String bookmarkUri) {
        if (bookmarkUri.toUpperCase().startsWith("HLURI://")) {
            return Integer.parseInt(bookmarkUri.substring("HLURI://".length()).split("/")[0]);
        } else if (bookmarkUri.toUpperCase().startsWith("NBOOKMARK://")) {
            return Integer.parseInt(bookmarkUri.substring("NBOOKMARK://".length()).split("/")[0]);
        } else if (bookmarkUri.toUpperCase().startsWith("NIMAGEBOOK://")) {
            return Integer.parseInt(bookmarkUri.substring("NIMAGEBOOK://".length()).split("/")[0]);
        }
        return -1;
    }

    @Override
    public boolean isValidBookmarkUri(String bookmarkUri) {
        return new BookmarkUri(bookmarkUri).isImageBookmark();
    }

    @Override
    public boolean isBookmarkOnCurrentPage(String bookmarkUri) {
        Bookmark currentPageBookmark = this.getCurrentPageBookmark();
        BookmarkUri bookmarkUriObj = new BookmarkUri(bookmarkUri);
        Bookmark curPageBookmark = bookmarkUriObj.getBookmark();
        // Applies the same page-index and offset range test as hasBookmarkOnCurrentPage, but to
        // the given URI instead of the stored list.
        return (curPageBookmark.getPageIndex() == currentPageBookmark.getPageIndex() && curPageBookmark.getOffset() >= currentPageBookmark.getOffset() && curPageBookmark.getOffset() <= currentPageBookmark.getSpineIndex());
    }

}
