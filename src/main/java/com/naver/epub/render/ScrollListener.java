/*
 * Callback the web view fires when a vertical swipe ends between the top and the bottom.
 */
package com.naver.epub.render;

public interface ScrollListener {
    void onScrollChanged();
}
