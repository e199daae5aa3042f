/*
 * Supplies the audio renderer factory for a player and reports its PCM stream to an
 * AecStateCallback through StaticAecStateCallback. Each configure event and queued buffer from the
 * renderer manager is tagged with this controller's instance id, so the shared static owner
 * tracking can decide whether to forward it. Pan and source proxy calls go straight to the
 * manager, and stop or release tears it down once.
 */
package com.naver.playback.aec;

import android.content.Context;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.audioprocessor.PcmAudioProcessorCallback;
import com.naver.playback.exoplayer.AudioRendererProvider;
import com.naver.playback.exoplayer.ExoPlayerRendererController;
import com.naver.playback.exoplayer.PcmCallbackRendererManager;
import com.naver.playback.player.MediaSourceProxy;

import java.nio.ByteBuffer;

public class AecRendererController implements ExoPlayerRendererController {
    /**
     * Events keyed by instance id, so one shared receiver can tell several controllers apart.
     */
    interface RendererStateCallback {
        void onConfigure(String instanceId, int sampleRateHz, int channelCount, int encoding);
        void onQueueInput(String instanceId, ByteBuffer buffer);
        void onRelease(String instanceId);
    }

    private final PcmCallbackRendererManager rendererManager;
    private final RendererStateCallback rendererStateCallback;
    private boolean released;

    public AecRendererController(Context context, AecStateCallback callback) {
        rendererStateCallback = new StaticAecStateCallback(callback);
        released = false;
        rendererManager = new PcmCallbackRendererManager(context, new PcmAudioProcessorCallback() {
            @Override
            public void onConfigure(int sampleRateHz, int channelCount, int encoding) {
                rendererStateCallback.onConfigure(getInstanceId(), sampleRateHz, channelCount, encoding);
            }

            @Override
            public void onQueueInput(ByteBuffer buffer) {
                rendererStateCallback.onQueueInput(getInstanceId(), buffer);
            }
        });
    }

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
    public void stop() {
        releaseOnce();
    }

    @Override
    public void release() {
        releaseOnce();
    }

    /**
     * Both stop and release end here. The first call releases the manager and reports onRelease,
     * and later calls return at once. The flag is set last, so an exception from either step
     * leaves it false and a later call tries again.
     */
    private void releaseOnce() {
        if (released) {
            return;
        }
        rendererManager.release();
        rendererStateCallback.onRelease(getInstanceId());
        released = true;
    }

    private String getInstanceId() {
        return String.valueOf(this.hashCode());
    }

    @Override
    public AudioEffectParams getEffectParams() {
        return null;
    }

    @Override
    public void setEffectParams(AudioEffectParams params) { }
}
