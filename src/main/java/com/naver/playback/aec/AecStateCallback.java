/*
 * Receives a PCM stream's format, each rendered buffer, and its release.
 */
package com.naver.playback.aec;

import java.nio.ByteBuffer;

public interface AecStateCallback {
    void onInit(int sampleRateHz, int channelCount, int encoding);
    void onRendering(ByteBuffer buffer);
    void onRelease();
}
