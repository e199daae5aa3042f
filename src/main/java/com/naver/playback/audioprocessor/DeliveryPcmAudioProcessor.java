package com.naver.playback.audioprocessor;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 입력 받은 PCM 스트림을 Callback을 통해 전달한다.
 * queueInput 에서 callback을 호출하므로 queueInput 메소드 호출 스레드에서 callback 로직이 실행된다.
 * 전송한 PCM 스트림은 외부에서 안전하게(?) 사용하도록 복사한 copy 된 스트림을 전달한다.
 */
public class DeliveryPcmAudioProcessor extends BaseAudioProcessor {
    private final PcmAudioProcessorCallback callback;
    private ByteBuffer pendingOutput;

    DeliveryPcmAudioProcessor(PcmAudioProcessorCallback callback) {
        super();
        pendingOutput = EMPTY_BUFFER;
        this.callback = callback;
    }

    @Override
    public boolean configure(int sampleRateHz, int channelCount, @C.Encoding int encoding) throws AudioProcessor.UnhandledAudioFormatException {
        // The callback fires on every configure, even when super.configure returns false because
        // the format is unchanged.
        callback.onConfigure(sampleRateHz, channelCount, encoding);
        return super.configure(sampleRateHz, channelCount, encoding);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // 입력받은 PCM 스트림을 callback 을 호출 해서 전달.
        // 별도 스레드에서 작업하지 않아도 되도록 메모리를 복사해서 전달하도록 한다.
        ByteBuffer outputBuffer = ByteBuffer.allocateDirect(inputBuffer.remaining());
        outputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Consumes all of inputBuffer, so the caller sees it fully read.
        outputBuffer.put(inputBuffer);
        ((Buffer) outputBuffer).flip();

        // callback으로 전달되는 buffer은 callback의 이용자가 수정해도 기존 outputBuffer 을 보호(?) 하도록
        // buffer 의 인스턴스가 다른 복사본을 전달한다.
        ByteBuffer copyOfBuffer = ByteBuffer.allocateDirect(outputBuffer.remaining()).order(ByteOrder.LITTLE_ENDIAN);
        copyOfBuffer.put(outputBuffer.duplicate());
        ((Buffer) copyOfBuffer).flip();
        // copyOfBuffer has its own content, so changes made by the callback do not reach
        // outputBuffer.
        callback.onQueueInput(copyOfBuffer);

        pendingOutput = outputBuffer;
    }

    @Override
    public ByteBuffer getOutput() {
        // Each queued buffer is handed out once; later calls get EMPTY_BUFFER until the next
        // queueInput.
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
