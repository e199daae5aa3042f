/*
 * Converts each anchor URI the TTS reports into a page index and sets the TTS play view's progress
 * to it; layout must be assigned first.
 */
package com.naver.epub;

import com.naver.epub.tts.EPubTTSPageChangeListener;

class EPubViewerLayoutTTSPageChangeListener implements EPubTTSPageChangeListener {
    EPubViewerLayout layout;

    @Override
    public void onPageChanged(String uri) {
        int pageIndex = layout.getPageIndexForAnchor(uri);
        EPubViewerLayout.getTtsPlayView(layout).setProgress(pageIndex);
    }
}
