/*
 * Supplies ExoPlayer with renderers from a DeliveryPcmRenderersManager that is built with a PCM
 * processor callback. Source proxy, pan, stop and release calls all go to that same object.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;
import com.naver.playback.audioprocessor.DefaultAudioRenderersProxy;
import com.naver.playback.audioprocessor.DeliveryPcmRenderersManager;
import com.naver.playback.audioprocessor.PcmAudioProcessorCallback;
import com.naver.playback.player.MediaSourceProxy;

public class PcmCallbackRendererManager implements AudioRendererProvider {

    private final DefaultAudioRenderersProxy rendererProxy;

    public PcmCallbackRendererManager(Context context, PcmAudioProcessorCallback callback) {
        rendererProxy = new DeliveryPcmRenderersManager(context, callback);
    }

    @Override
    public RenderersFactory getRendererFactory() {
        // The proxy itself is the factory, so the renderers ExoPlayer builds and the object
        // receiving pan and stop are one instance.
        return rendererProxy;
    }

    public void setSourceProxy(MediaSourceProxy mediaSourceProxy) {
        // The proxy must be set on the renderers before they can use the current source.
        rendererProxy.setSourceProxy(mediaSourceProxy);
    }

    public void setPan(float pan) {
        rendererProxy.setPan(pan);
    }

    public float getPan() {
        return rendererProxy.getPan();
    }

    public void stop() {
        rendererProxy.stop();
    }

    public void release() {
        rendererProxy.release();
    }
}
