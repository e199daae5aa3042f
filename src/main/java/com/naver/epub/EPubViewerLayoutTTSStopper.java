/*
 * Stops TTS as one step: it sends STOP with an empty argument to the executor, then stops the text
 * server, the media provider and the player, in that order.
 */
package com.naver.epub;

import com.naver.epub.tts.EPubTTSOperation;
import com.naver.epub.tts.EPubTTSPlayer;
import com.naver.epub.tts.EPubTTSServiceExecutor;
import com.naver.epub.tts.LocalServerMediaProvider;
import com.naver.epub.tts.RunningControllable;
import com.naver.epub.tts.TTSTextContainerServer;

/**
 * All four fields must be assigned before stopRunning, which dereferences each of them without a
 * null check.
 */
class EPubViewerLayoutTTSStopper implements RunningControllable {
    EPubTTSServiceExecutor executor;
    TTSTextContainerServer textServer;
    LocalServerMediaProvider mediaProvider;
    EPubTTSPlayer player;

    @Override
    public void stopRunning() {
        executor.executeOperation(EPubTTSOperation.STOP, "");
        textServer.stopRunning();
        mediaProvider.stopRunning();
        player.stopRunning();
    }
}
