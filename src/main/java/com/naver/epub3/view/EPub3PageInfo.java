/*
 * Holds a snapshot of the page on screen: file index, page number and total, visible text, CFI,
 * image flag and a comma-separated list of the page's bookmark CFIs. It also turns CFIs into
 * bookmark URIs. Outside fixed layout, or before a navigator is set, a URI is a prefixed
 * "index,cfi" string; for fixed layout it is rebuilt by FixedBookmarkMaker. addBookmark and
 * removeBookmark edit the comma list in place, and getBookmarkUris expands it on demand.
 */
package com.naver.epub3.view;

import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.FixedBookmarkMaker;
import com.naver.epub3.repository.EPub3Navigator;

public class EPub3PageInfo {

    private int htmlIndex;
    private int sizeIndex;
    private int totalPage;
    private int pageNo;
    private String text;
    private String cfi;
    private boolean imagePage;
    private String bookmarkUri;
    /**
     * The shorter constructors default this to an empty string, and addBookmark, removeBookmark
     * and getBookmarkUris call methods on it directly.
     */
    private String bookmarks;
    private EPub3Navigator navigator;
    private int absolutePage;

    public EPub3PageInfo(int htmlIndex, int totalPage, int pageNo, String text, boolean imagePage) {
        this(htmlIndex, totalPage, pageNo, text, imagePage, "");
    }

    public EPub3PageInfo(int htmlIndex, int totalPage, int pageNo, String text, boolean imagePage, String cfi) {
        this(htmlIndex, totalPage, pageNo, text, imagePage, cfi, "");
    }

    public EPub3PageInfo(int htmlIndex, int totalPage, int pageNo, String text, boolean imagePage, String cfi, String bookmarks) {
        this.htmlIndex = htmlIndex;
        this.totalPage = totalPage;
        this.pageNo = pageNo;
        this.text = text;
        this.imagePage = imagePage;
        this.cfi = cfi;
        // navigator is still null while the constructor runs, so the initial URI always takes the
        // prefix branch of makeBookmarkUri.
        this.bookmarkUri = makeBookmarkUri(htmlIndex, cfi);
        this.bookmarks = bookmarks;
    }

    private String makeBookmarkUri(int htmlIndex, String cfi) {
        String bookmarkUri;
        // The fixed-layout branch ignores the htmlIndex and cfi arguments: it wraps the stored
        // bookmarkUri with the fixed navigator's start and end pages and keeps the CFI part of the
        // result.
        if (navigator != null && navigator.isFixedLayout()){
            int startPageNo = navigator.getFixedNavigator().getStartPageNo();
            int endPageNo = navigator.getFixedNavigator().getEndPageNo();
            BookmarkUri _bookmarkUri = new BookmarkUri(getBookmarkUri());
            FixedBookmarkMaker maker = new FixedBookmarkMaker(startPageNo, endPageNo, _bookmarkUri);
            BookmarkUri justUri = maker.build();
            bookmarkUri = justUri.getCfi();
        } else {
            String bookmarkPrefix = "NBOOKMARK://";
            if(this.imagePage) {
                bookmarkPrefix = "NIMAGEBOOK://";
            }
            bookmarkUri = bookmarkPrefix + htmlIndex + "," + cfi;
        }
        return bookmarkUri;
    }

    public void addBookmark(String cfiForBookmark) {
        // A blank or whitespace-only list is replaced rather than appended to, so no leading comma
        // appears; duplicates are not checked.
        if(bookmarks.trim().length() > 0) {
            bookmarks += "," + cfiForBookmark;
        } else {
            bookmarks = cfiForBookmark;
        }
    }

    public String[] getBookmarkUris() {
        if(bookmarks.trim().length() > 0) {
            String[] cfis = bookmarks.split(",");
            String[] bookmarkUris = new String[cfis.length];
            int idx=0;
            for(String cfi : cfis) {
                bookmarkUris[idx++] = makeBookmarkUri(htmlIndex, cfi);
            }
            return bookmarkUris;
        } else {
            return new String[0];
        }
    }

    public String getBookmarkUri() {
        return bookmarkUri;
    }

    public String getCfi() {
        return cfi;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getText() {
        return text;
    }

    public int getHtmlIndex() {
        return htmlIndex;
    }

    public int getSizeIndex() {
        return sizeIndex;
    }

    public boolean isFirstPage(){
        return pageNo == 1;
    }

    public boolean isLastPage(boolean isTwoPageMode){
        // In two-page mode the last spread counts: with totalPage 10, pageNo 9 or 10 is last,
        // while in one-page mode only 10 is.
        if(isTwoPageMode)
            return totalPage == pageNo || totalPage == pageNo + 1;
        else
            return totalPage == pageNo;
    }

    public void removeBookmark(String cfiForBookmark) {
        // Every entry equal to the given CFI is dropped, then the trailing comma is cut. Removing
        // "b" from "a,b,c" leaves "a,c", and removing the only entry leaves an empty string.
        String[] cfis = bookmarks.split(",");
        StringBuffer bookmarksTmp = new StringBuffer();
        for(String cfi : cfis) {
            if(!cfi.equals(cfiForBookmark)) {
                bookmarksTmp.append(cfi);
                bookmarksTmp.append(",");
            }
        }
        if(bookmarksTmp.toString().endsWith(",")){
            bookmarks = bookmarksTmp.toString().substring(0, bookmarksTmp.length()-1);
        } else {
            bookmarks = bookmarksTmp.toString();
        }
    }

    public void setBookmarkUri(String bookmarkUri) {
        this.bookmarkUri = bookmarkUri;
    }

    public void setNavigator(EPub3Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The page number counted from the start of the book (the page counts of the earlier files
     * added to the page number in this file).
     */
    public void setAbsolutePage(int absolutePage) {
        this.absolutePage = absolutePage;
    }

    public int getAbsolutePage() {
        return absolutePage;
    }

    public void setSizeIndex(int sizeIndex) {
        this.sizeIndex = sizeIndex;
    }
}
