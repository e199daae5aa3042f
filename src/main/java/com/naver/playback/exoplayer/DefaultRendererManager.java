/*
 * AudioRendererProvider backed by a DefaultAudioRenderersProxy created from the context; every
 * method delegates to that one proxy.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;
import com.naver.playback.audioprocessor.DefaultAudioRenderersProxy;
import com.naver.playback.player.MediaSourceProxy;

public class DefaultRendererManager implements AudioRendererProvider {

    private final DefaultAudioRenderersProxy audioRenderersProxy;

    public DefaultRendererManager(Context context) {
        audioRenderersProxy = new DefaultAudioRenderersProxy(context);
    }

    @Override
    public RenderersFactory getRendererFactory() {
        return audioRenderersProxy;
    }

    public void setSourceProxy(MediaSourceProxy sourceProxy) {
        audioRenderersProxy.setSourceProxy(sourceProxy);
    }

    public void setPan(float pan) {
        audioRenderersProxy.setPan(pan);
    }

    public float getPan() {
        return audioRenderersProxy.getPan();
    }

    public void stop() { audioRenderersProxy.stop(); }

    public void release() { audioRenderersProxy.release(); }
}
