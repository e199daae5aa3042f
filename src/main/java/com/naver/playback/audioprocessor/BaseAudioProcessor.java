/*
 * Keeps the state shared by the 16-bit PCM processors: the configured sample rate and channel
 * count, whether the processor is active, and an end-of-stream flag that flush and reset clear.
 */
package com.naver.playback.audioprocessor;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

abstract class BaseAudioProcessor implements AudioProcessor {

    private int outputChannelCount;
    private int outputSampleRateHz;
    private boolean ended;
    private boolean active;

    @Override
    public boolean isActive() {
        return active;
    }

    public int getOutputChannelCount() {
        return outputChannelCount;
    }

    /**
     * Returns the audio encoding used in the output buffer.
     */
    public int getOutputEncoding() {
        return C.ENCODING_PCM_16BIT;
    }

    public int getOutputSampleRateHz() {
        return outputSampleRateHz;
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        configure(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);
        return isActive()
                ? new AudioFormat(getOutputSampleRateHz(), getOutputChannelCount(), getOutputEncoding())
                : AudioFormat.NOT_SET;
    }

    public boolean configure(int sampleRateHz, int channelCount, @C.Encoding int encoding) throws UnhandledAudioFormatException {
        // An unchanged rate and channel count return false before the encoding is even checked.
        // For example, calling configure(44100, 2, PCM_16BIT) twice makes the second call a no-op.
        // Reset's LENGTH_UNSET values let the next real format pass this check.
        if (outputSampleRateHz == sampleRateHz && outputChannelCount == channelCount) {
            return false;
        }

        // Any other encoding turns the processor off but keeps the previous rate and channel
        // count.
        if(C.ENCODING_PCM_16BIT != encoding) {
            active = false;
            return false;
        }

        outputSampleRateHz = sampleRateHz;
        outputChannelCount = channelCount;

        active = true;

        return true;
    }

    @Override
    public void queueEndOfStream() {
        ended = true;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public void flush() {
        ended = false;
    }

    @Override
    public void reset() {
        outputChannelCount = C.LENGTH_UNSET;
        outputSampleRateHz = C.LENGTH_UNSET;
        ended = false;
    }
}
