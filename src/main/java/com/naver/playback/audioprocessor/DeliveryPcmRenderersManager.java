/*
 * Adds a new DeliveryPcmAudioProcessor to the extra processors, so the callback gets each format
 * and a copy of each PCM buffer before the volume stage applies pan and volume.
 */
package com.naver.playback.audioprocessor;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioProcessor;

public class DeliveryPcmRenderersManager extends DefaultAudioRenderersProxy {
    private final PcmAudioProcessorCallback callback;

    public DeliveryPcmRenderersManager(Context context, PcmAudioProcessorCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected AudioProcessor[] createExtraAudioProcessors() {
        return new AudioProcessor[] {
                new DeliveryPcmAudioProcessor(callback)
        };
    }
}
