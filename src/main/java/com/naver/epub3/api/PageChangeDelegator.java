package com.naver.epub3.api;

import com.naver.epub.api.handler.PageHandler;

/**
 *
 * delegate를 이후 설정할 수 있도록 PageHandlerDelegatable를 구현하고
 * 실제 로직 호출 시에는 설정된 delegate에게 위임하도록 처리한다.
 */
public class PageChangeDelegator implements PageHandler, PageHandlerDelegatable {

    /**
     * Starts with a default handler, so calls made before setDelegate have a target.
     */
    private PageHandler delegate = new EmptyPageHanlder();

    @Override
    public int nextPage() {
        return delegate.nextPage();
    }

    @Override
    public int previousPage() {
        return delegate.previousPage();
    }

    @Override
    public void setDelegate(PageHandler handler) {
        // Must not be null, because both page methods call the delegate directly.
        this.delegate = handler;
    }
}
