/*
 * A Runnable that starts the assigned TTS player when it is run.
 */
package com.naver.epub;

import com.naver.epub.tts.EPubTTSPlayer;

class EPubViewerLayoutTTSPlayerStarter implements Runnable {
    EPubTTSPlayer player;

    @Override
    public void run() {
        player.start();
    }
}
