/*
 * Declares navigation to a page index within the document at an index.
 */
package com.naver.epub3.api;

public interface EPub3HtmlNavigation{


    void navigateTo(int htmlIndex, int pageIndex, boolean flag);
}
