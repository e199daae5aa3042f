/*
 * Declares page-level callbacks: touch and page-turn events return a boolean to the caller, while
 * size, text selection, selected page, title and page-info changes are plain notifications.
 */
package com.naver.epub3.api.callback;

import com.naver.epub3.view.EPub3PageInfo;

/**
 * Listener class to be notified for EPub3Page.
 */
public interface EPub3PageListener {
    boolean onPageTurnRequested();

    boolean onPageTouchDown(float x, float y);

    boolean onPageTouchUp(float x, float y);

    void onPageSizeChanged(int pageWidth, int pageHeight);

    void onPageTextSelected(int left, int top, int right, int bottom, String str1, String str2);

    void onPageSelected(int loading);

    void onPageTitleChanged(int pageIndex, String title);

    void onPageInfoChanged(EPub3PageInfo pageInfo, boolean pageLoading);
}
