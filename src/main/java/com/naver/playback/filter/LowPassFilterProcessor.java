/*
 * Runs 16-bit PCM through a low-pass filter as an ExoPlayer audio processor, with a cutoff that a
 * fader sweeps through setLevel(). Every queued buffer is first scaled to 80% volume. Each sample
 * then passes a recursive filter fed by the two previous inputs and outputs of its own interleaved
 * channel. The result waits in outputBuffer until one getOutput() call takes it. configure() sizes
 * the per-channel histories and flush() zeroes them.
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

public class LowPassFilterProcessor implements AudioProcessor, LevelFilter {

    private boolean ended;

    private float[] inputHistory = new float[2];
    private float[] outputHistory = new float[3];
    private int channel;
    private float resonance = 1.0f;
    /**
     * The starting cutoff equals what setLevel(0) gives.
     */
    private float cutoffFrequency = 12000.0f;

    private int channelCount = Format.NO_VALUE;
    private int sampleRateHz = Format.NO_VALUE;

    private ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;

    @Override
    public void setLevel(float level) {
        // Level 0 gives 12000 Hz and level 1 gives 30 Hz, so a rising level closes the filter;
        // e.g. 0.5 gives 6015 Hz.
        this.cutoffFrequency = 12000f - (11970f * level);
    }

    public void setFrequency(float frequency) {
        // Values below 30 Hz, zero included, are raised to 30 Hz.
        this.cutoffFrequency = Math.max(frequency, 30.0f);
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        configure(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);
        return isActive()
                ? new AudioFormat(getOutputSampleRateHz(), getOutputChannelCount(), getOutputEncoding())
                : AudioFormat.NOT_SET;
    }

    /**
     * The encoding is ignored: input is treated as 16-bit PCM, and that is what is reported as
     * output.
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
        // Each little-endian byte pair is one signed sample, scaled by 0.8, e.g. -1000 becomes
        // -800; the byte count must be even.
        for (int i = 0; i < afterVolume.length; i += 2) {
            short sample = (short) (((raw[i + 1] & 0xFF) << 8) | (raw[i] & 0xFF));
            short volumeAdjustedShort = (short) (sample * 0.8f);
            afterVolume[i] = (byte) volumeAdjustedShort;
            afterVolume[i + 1] = (byte) (volumeAdjustedShort >> 8);
        }

        // Each interleaved channel keeps its own filter history.
        short[] afterVolumeShorts = ArraysUtils.byteToShort(afterVolume);
        float[] afterVolumeFloats = ArraysUtils.shortToFloat(afterVolumeShorts);

        short[] result = new short[afterVolumeFloats.length];
        for (int i = 0; i < afterVolumeFloats.length; i++) {
            // In interleaved order, index i belongs to channel i % channelCount.
            channel = i % channelCount;
            result[i] = processSample(afterVolumeFloats[i]);
        }
        outputBuffer = HeapByteBufferUtils.shortToByteBuffer(result, ByteOrder.nativeOrder());
    }

    private short processSample(float currentFloatSample) {
        // Here c is the cotangent of pi times cutoff over sample rate, recomputed per sample so
        // that cutoff changes apply at once. E.g. 12000 Hz at a 48000 Hz sample rate gives c = 1.
        float c = 1 / (float) Math.tan(Math.PI * cutoffFrequency / sampleRateHz);
        float a1 = 1.0f / (1.0f + resonance * c + c * c);

        float a2 = 2f * a1;
        float b1 = 2.0f * (1.0f - c * c) * a1;
        float b2 = (1.0f - resonance * c + c * c) * a1;

        int in = channel * 2;
        int out = channel * 3;
        // Uses the current input plus this channel's two previous inputs and two previous outputs.
        // Only c and the signs of a2 and b1 differ from the high-pass form.
        float currentProcessedSample = a1 * currentFloatSample + a2 * inputHistory[in] + a1 * inputHistory[in + 1] - b1 * outputHistory[out] - b2 * outputHistory[out + 1];

        inputHistory[in + 1] = inputHistory[in];
        inputHistory[in] = currentFloatSample;
        outputHistory[out + 2] = outputHistory[out + 1];
        outputHistory[out + 1] = outputHistory[out];
        outputHistory[out] = currentProcessedSample;
        // The float is narrowed to short through int, so out-of-range results wrap around.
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
        outputBuffer = EMPTY_BUFFER;
        Arrays.fill(inputHistory, 0f);
        Arrays.fill(outputHistory, 0f);
        ended = false;
    }

    @Override
    public void reset() {
        // Clears the format only; the histories stay as they are until configure() or flush().
        outputBuffer = EMPTY_BUFFER;
        channelCount = Format.NO_VALUE;
        sampleRateHz = Format.NO_VALUE;
        ended = false;
    }
}
