/*
 * Applies a high-pass filter to 16-bit PCM in ExoPlayer's audio pipeline, with a cutoff that a
 * fader can sweep through setLevel(). Each queued buffer is scaled to 70% volume and run sample by
 * sample through a recursive filter fed by past inputs and outputs. Those past values are kept
 * separately for each interleaved channel. The result is held until one getOutput() call hands it
 * over. configure() sizes the per-channel histories and flush() zeroes them.
 */
package com.naver.playback.filter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.naver.playback.utils.ArraysUtils;
import com.naver.playback.utils.HeapByteBufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class HighPassFilterProcessor implements AudioProcessor, LevelFilter {

    private boolean ended;

    private float[] inputHistory = new float[2];
    /**
     * These sizes suit one channel until configure() replaces them with two inputs and three
     * outputs per channel.
     */
    private float[] outputHistory = new float[3];
    /**
     * Set by queueInput() before each processSample() call to choose which slice of both histories
     * the sample uses.
     */
    private int channel;
    private float resonance = 1.0f;
    private float cutoffFrequency = 60f;

    private int channelCount = Format.NO_VALUE;
    private int sampleRateHz = Format.NO_VALUE;

    private ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;

    @Override
    public void setLevel(float level) {
        // Maps level 0 to 60 Hz and level 1 to 6000 Hz; e.g. 0.5 gives 3030 Hz.
        this.cutoffFrequency = (5940f * level) + 60f;
    }

    public void setFrequency(float frequency) {
        if (frequency == 0.0f) {
            return;
        }
        this.cutoffFrequency = frequency;
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        configure(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);
        return isActive()
                ? new AudioFormat(getOutputSampleRateHz(), getOutputChannelCount(), getOutputEncoding())
                : AudioFormat.NOT_SET;
    }

    /**
     * The encoding argument is not checked. Input is read as 16-bit PCM and output is always
     * declared as such.
     */
    public boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnhandledAudioFormatException {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.inputHistory = new float[2 * channelCount];
        this.outputHistory = new float[3 * channelCount];
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public int getOutputChannelCount() {
        return channelCount;
    }

    public int getOutputEncoding() {
        return C.ENCODING_PCM_16BIT;
    }

    public int getOutputSampleRateHz() {
        return sampleRateHz;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        byte[] raw = new byte[inputBuffer.remaining()];
        inputBuffer.get(raw);

        byte[] afterVolume = new byte[raw.length];
        // Each byte pair is read as one little-endian signed sample and scaled by 0.7, e.g. 1000
        // becomes 700; the loop needs an even byte count.
        for (int i = 0; i < afterVolume.length; i += 2) {
            short sample = (short) (((raw[i + 1] & 0xFF) << 8) | (raw[i] & 0xFF));
            short volumeAdjustedShort = (short) (sample * 0.7f);
            afterVolume[i] = (byte) volumeAdjustedShort;
            afterVolume[i + 1] = (byte) (volumeAdjustedShort >> 8);
        }

        // Each channel of the interleaved samples keeps its own filter history.
        short[] afterVolumeShorts = ArraysUtils.byteToShort(afterVolume);
        float[] afterVolumeFloats = ArraysUtils.shortToFloat(afterVolumeShorts);

        short[] result = new short[afterVolumeFloats.length];
        for (int i = 0; i < afterVolumeFloats.length; i++) {
            // With two channels, even indices use the first channel's history and odd indices the
            // second's.
            channel = i % channelCount;
            result[i] = processSample(afterVolumeFloats[i]);
        }
        // Replaces any output that getOutput() has not yet taken.
        outputBuffer = HeapByteBufferUtils.shortToByteBuffer(result, ByteOrder.nativeOrder());
    }

    private short processSample(float currentFloatSample) {
        // Coefficients are recomputed for every sample from the current cutoff, so a setLevel()
        // from the fader thread takes effect mid-buffer. E.g. 60 Hz at a 44100 Hz sample rate
        // gives c ≈ 0.00427.
        float c = (float) Math.tan(Math.PI * cutoffFrequency / sampleRateHz);
        float a1 = 1.0f / (1.0f + resonance * c + c * c);

        float a2 = -2f * a1;
        float b1 = 2.0f * (c * c - 1.0f) * a1;
        float b2 = (1.0f - resonance * c + c * c) * a1;

        int in = channel * 2;
        int out = channel * 3;
        // The output depends on the current input, this channel's two previous inputs and its two
        // previous outputs.
        float currentProcessedSample = a1 * currentFloatSample + a2 * inputHistory[in] + a1 * inputHistory[in + 1] - b1 * outputHistory[out] - b2 * outputHistory[out + 1];

        // The histories shift one step after the output is computed, so the next sample of this
        // channel sees this one as its most recent.
        inputHistory[in + 1] = inputHistory[in];
        inputHistory[in] = currentFloatSample;
        outputHistory[out + 2] = outputHistory[out + 1];
        outputHistory[out + 1] = outputHistory[out];
        outputHistory[out] = currentProcessedSample;
        // Narrowing a float to short goes through int, so results beyond the 16-bit range wrap
        // around instead of clipping.
        return (short) outputHistory[out];
    }

    @Override
    public void queueEndOfStream() {
        ended = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public void flush() {
        // The filter histories start afresh with the next buffer; the cutoff carries over.
        outputBuffer = EMPTY_BUFFER;
        Arrays.fill(inputHistory, 0f);
        Arrays.fill(outputHistory, 0f);
        ended = false;
    }

    @Override
    public void reset() {
        // The histories keep their contents and size until the next configure() or flush().
        outputBuffer = EMPTY_BUFFER;
        channelCount = Format.NO_VALUE;
        sampleRateHz = Format.NO_VALUE;
        ended = false;
    }
}
