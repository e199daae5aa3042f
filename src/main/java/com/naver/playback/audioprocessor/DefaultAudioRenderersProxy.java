/*
 * Places a VolumeProcessor in the processor chain and exposes its pan. Subclasses add their own
 * processors through createExtraAudioProcessors; these are passed to ArraysUtils.concat ahead of
 * the volume processor.
 */
package com.naver.playback.audioprocessor;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.naver.playback.utils.ArraysUtils;

/**
 * Extends default renderer proxy
 *
 */
public class DefaultAudioRenderersProxy extends BaseRenderersFactory {
    private VolumeProcessor volumeProcessor;

    public DefaultAudioRenderersProxy(Context context) {
        super(context);
        initVolumeProcessor();
    }

    private void initVolumeProcessor() {
        this.volumeProcessor = new VolumeProcessor();
    }

    @Override
    protected final AudioProcessor[] buildAudioProcessors() {
        AudioProcessor[] extraAudioProcessors = createExtraAudioProcessors();
        return extraAudioProcessors == null ?
                new AudioProcessor[] { volumeProcessor } :
                ArraysUtils.concat(extraAudioProcessors, new VolumeProcessor[] { volumeProcessor });
    }

    public void setPan(float pan) {
        volumeProcessor.setPan(pan);
    }

    public float getPan() {
        return volumeProcessor.getPan();
    }

    protected AudioProcessor[] createExtraAudioProcessors() {
        return null;
    }
}
