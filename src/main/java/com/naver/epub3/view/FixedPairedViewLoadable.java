package com.naver.epub3.view;

/**
 * Receives page load notifications from the paired web views.
 */
public interface FixedPairedViewLoadable {
    /**
     * Called by a web view of the pair when its page info has been set.
     */
    void onPairedPageLoaded(int webViewId, int htmlIndex);
}
