package com.naver.epub3.view.waiting;

/**
 * The waiting decorator in place before a book is opened (and for content without waiting views):
 * there is no loading view or page cover to show or hide, so every call does nothing.
 */
public class NoActionWaitingDecorator implements WaitingDecorator {
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void disableCover() {
    }

    @Override
    public void hideCover() {
    }

    @Override
    public void showCover() {
    }

    @Override
    public void clean() {
    }
}
