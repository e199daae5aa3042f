/*
 * Holds one table-of-contents entry. The parsed level, title, href and order are fixed. The page
 * position starts at −1 and is filled in later by updatePageNo.
 */
package com.naver.epub3.toc;

import com.naver.epub.api.util.EPubLogger;

public class ToCItem {
    private int pageNo;
    private int htmlIndex;

    public final int level;
    public final String title;
    public final String href;
    public final int order;

    public ToCItem(int mLevel, String mTitle, String mHref, int mOrder) {
        title = mTitle;
        href = mHref;
        level = mLevel;
        order = mOrder;
        pageNo = -1;
        htmlIndex = -1;
    }

    public int getHtmlIndex() {
        return htmlIndex;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Sets both values together and logs them; until this runs, both getters return −1.
     */
    public void updatePageNo(int htmlIndex, int pageNo) {
        this.htmlIndex = htmlIndex;
        this.pageNo = pageNo;
        EPubLogger.debug("tocArray", "updatePageNo htmlIndex=" + htmlIndex + ", pageNo=" + pageNo);
    }
}
