/*
 * Shows and hides a loading view; LoadingWaitView implements it and ReflowWaitingDecorator
 * forwards to it.
 */
package com.naver.epub3.view.waiting;

public interface PageMoveWaitingDecorator {
    void hideLoading();
    void showLoading();
}
