/*
 * Renderer controller that forwards source proxy, pan, stop and release to a
 * DefaultRendererManager it creates, which in turn forwards to a DefaultAudioRenderersProxy.
 * Effect parameters are not stored: the setter is empty and the getter returns null.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.player.MediaSourceProxy;

public class DefaultRendererController implements ExoPlayerRendererController {

    private final DefaultRendererManager rendererManager;

    public DefaultRendererController(Context context) {
        rendererManager = new DefaultRendererManager(context);
    }
    /**
     * Returns the manager itself as the AudioRendererProvider, so callers reach the same renderers
     * proxy that pan and source-proxy calls affect.
     */
    @Override
    public AudioRendererProvider getRenderersFactory() {
        return rendererManager;
    }

    @Override
    public void setSourceProxy(MediaSourceProxy sourceProxy) {
        rendererManager.setSourceProxy(sourceProxy);
    }

    @Override
    public void setPan(float pan) {
        rendererManager.setPan(pan);
    }

    @Override
    public float getPan() {
        return rendererManager.getPan();
    }

    @Override
    public void setEffectParams(AudioEffectParams params) {

    }

    @Override
    public AudioEffectParams getEffectParams() {
        return null;
    }

    /**
     * stop() calls the manager's stop(); only release() releases the manager.
     */
    @Override
    public void stop() {
        rendererManager.stop();
    }

    @Override
    public void release() {
        releaseManager();
    }

    private void releaseManager() {
        rendererManager.release();
    }
}
