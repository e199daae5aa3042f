/*
 * Blocks the counting thread in onPageStart until onPageFinish signals; setCurrentPageIndex
 * forwards the index to the listener set with setListener, which must be called first, and
 * installs a fresh lock for the new page.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub.transition.PrePostJobFinishLock;

public class PageCountProgressListenerImpl implements PageCountProgressListener {

    private PageCountProgressListener listener;
    PrePostJobFinishLock finishLock = new PrePostJobFinishLock();

    @Override
    public void onPageStart() {
        finishLock.awaitDone();
    }

    public void setListener(PageCountProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinish() {
        finishLock.signalDone();
    }

    @Override
    public void setCurrentPageIndex(int index) {
        listener.setCurrentPageIndex(index);
        finishLock = new PrePostJobFinishLock();
    }
}
