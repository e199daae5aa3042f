/*
 * Scales interleaved 16-bit samples by a volume and a left/right pan. Each input becomes a new
 * buffer in native byte order, which getOutput hands out once.
 */
package com.naver.playback.audioprocessor;

import com.naver.playback.utils.HeapByteBufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VolumeProcessor extends BaseAudioProcessor {
    private float volume = 1.0f;
    private float pan = 0.0f;
    private ByteBuffer pendingOutput;

    public VolumeProcessor() {
        super();
        pendingOutput = EMPTY_BUFFER;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPan(float pan) {
        this.pan = pan;
    }

    public float getPan() {
        return pan;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // 16bit little-endian 샘플에 볼륨과 채널별 pan 값을 적용한다.
        byte[] byteArray = new byte[inputBuffer.remaining()];
        inputBuffer.get(byteArray);

        byte[] comp = new byte[byteArray.length];
        // Each 2-byte step is one sample, and every 4-byte frame is taken as left then right,
        // whatever channel count was configured. Positive pan lowers only the left by (1 - pan),
        // and negative pan lowers only the right by (1 + pan). For example, pan 0.25 turns a left
        // sample of 1000 into 750 and leaves a right sample of 1000 unchanged.
        for(int i=0; i<comp.length; i+=2) {
            float isLeft = 0 == (i % 4) ? 1.0f : 0.0f;
            float factor = (isLeft > 0.0f) ?
                (pan > 0.0f ? 1.0f - pan : 1.0f) :
                (pan < 0.0f ? 1.0f + pan : 1.0f);

            short raw = (short) byteArray[i];
            raw &= 0x00ff;

            short t = (short) byteArray[i+1];
            t &= 0x00ff;

            raw |= (t << 8);
            // The float product is cast back to short, truncating toward zero, before it is
            // written low byte first.
            raw = (short) (raw * volume * factor);
            comp[i] = (byte) raw;
            comp[i+1] = (byte) (raw >> 8);
        }

        pendingOutput = HeapByteBufferUtils.byteToByteBuffer(comp, ByteOrder.nativeOrder());
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public void flush() {
        super.flush();
        pendingOutput = EMPTY_BUFFER;
    }

    @Override
    public void reset() {
        super.reset();
        pendingOutput = EMPTY_BUFFER;
    }
}
