/*
 * Declares the page-navigation operations a viewer offers: moving by page, URI, location or
 * history, and looking up page information and chapter titles.
 */
package com.naver.epub3.api;

import com.naver.epub3.view.EPub3PageInfo;

public interface EPub3PageNavigation extends EPub3PageMove, EPub3Display, EPub3Redrawable {

    void moveToUri(String uri);

    EPub3PageInfo getEPub3PageInfo();

    void moveToFixedBookPage(int pageNo);

    boolean moveToPageNo(int pageNo);

    String getChapterTitleOfPage(int pageNo);

    String getTocTitleOf(int htmlIndex);

    void moveToLocation(String uri, int matchedCount, int currentOrderOfId);

    void restoreLastLocation();

}
