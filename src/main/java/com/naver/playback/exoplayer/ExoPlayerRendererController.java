/*
 * Contract through which ExoAudioPlayerImpl obtains a renderer factory and passes effects, pan,
 * stop, source proxy and release to the audio renderers.
 */
package com.naver.playback.exoplayer;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.player.MediaSourceProxy;

public interface ExoPlayerRendererController {
    AudioRendererProvider getRenderersFactory();

    void setEffectParams(AudioEffectParams effectParams);
    AudioEffectParams getEffectParams();

    void setPan(float pan);
    float getPan();

    void stop();

    void setSourceProxy(MediaSourceProxy mediaSourceProxy);

    void release();
}
