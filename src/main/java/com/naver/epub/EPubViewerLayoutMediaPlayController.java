/*
 * Plays a URL by sending a READY operation carrying that URL to a TTS service executor, which must
 * be assigned first.
 */
package com.naver.epub;

import com.naver.epub.tts.EPubTTSOperation;
import com.naver.epub.tts.EPubTTSServiceExecutor;
import com.naver.epub.tts.MediaPlayController;

class EPubViewerLayoutMediaPlayController implements MediaPlayController {
    EPubTTSServiceExecutor executor;

    @Override
    public void playUrl(String url) {
        executor.executeOperation(EPubTTSOperation.READY, url);
    }
}
