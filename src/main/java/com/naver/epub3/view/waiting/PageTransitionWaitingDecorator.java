/*
 * Shows, hides or disables a page cover such as CoverView.
 */
package com.naver.epub3.view.waiting;

public interface PageTransitionWaitingDecorator {
    void disableCover();
    void hideCover();
    void showCover();
}
