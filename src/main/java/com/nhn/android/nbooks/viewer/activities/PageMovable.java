/*
 * Contract for page navigation: jump to a page, optionally animated, and read the current page and
 * the page count.
 */
package com.nhn.android.nbooks.viewer.activities;

public interface PageMovable {

    void moveToPage(int page, boolean animation);

    int getCurrentPage();

    int getPageCount();
}
