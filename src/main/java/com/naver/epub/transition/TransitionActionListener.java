/*
 * Callbacks run just before the page view is shown or hidden, with the lock a caller may wait on.
 */
package com.naver.epub.transition;

public interface TransitionActionListener {
    void onBeforeHide(PrePostJobFinishLock lock);

    void onBeforeShow(PrePostJobFinishLock lock);
}
