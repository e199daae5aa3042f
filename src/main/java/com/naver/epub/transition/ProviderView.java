/*
 * View that hosts the page: it exposes its size, a UI runner, and show/hide calls that pass a
 * completion lock along.
 */
package com.naver.epub.transition;

public interface ProviderView {
    int getHeight();

    UIRunner getUiRunner();

    int getWidth();

    void hideWithLock(PrePostJobFinishLock lock);

    void show();

    void showWithLock(PrePostJobFinishLock lock);
}
