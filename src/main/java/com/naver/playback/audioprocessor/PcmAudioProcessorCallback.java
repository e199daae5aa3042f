package com.naver.playback.audioprocessor;

import com.google.android.exoplayer2.C;

import java.nio.ByteBuffer;

/**
 * Exoplayer 의 상태 및 처리하는 오디오 PCM 스트림 정보를 전달하는 인터페이스.
 *
 */
public interface PcmAudioProcessorCallback {
    /**
     * @param sampleRateHz 레이트
     * @param channelCount 채널 개수
     * @param encoding 샘플 인코딩
     */
    void onConfigure(int sampleRateHz, int channelCount, @C.Encoding int encoding);

    /**
     * onConfigure() 이 호출 된 후에 불리는 메소드.
     * @param buffer 스트림이 있는 버퍼. 이 버퍼는 호출자가 수정, 전달하여도 내부 스트림에 영향을 미치지 않는다.
     */
    void onQueueInput(ByteBuffer buffer);
}
