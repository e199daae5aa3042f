package com.naver.epub3.view.loader;

import com.naver.epub3.parser.ViewPort;

import java.io.IOException;

/**
 * Loads a book file into a web view: reads it from the book, prepares it (scripts, styles, reader
 * fields) and hands it to the view; keeps the viewport and scale of what it loaded.
 */
public interface HtmlLoader {

    /**
     * Loads url (a path inside the book, relative to contentRootDir). notFromToc is false when the
     * url is a table-of-contents href: the page then moves to the url's fragment once loaded.
     */
    void load(String url, String contentRootDir, boolean notFromToc) throws IOException;

    void setWidth(int width);

    void setHeight(int height);

    /**
     * The scale, in percent, at which a page of the viewport's size fits into width x height.
     */
    int getPageIndex(ViewPort viewPort, int width, int height);

    /**
     * The scale, in percent, of the last page loaded (100 for reflowable pages).
     */
    int getDynamicScale();

    ViewPort getViewPort();

    /**
     * The content of the viewport meta tag of the last page loaded ("" when it has none).
     */
    String getMetaData();
}
