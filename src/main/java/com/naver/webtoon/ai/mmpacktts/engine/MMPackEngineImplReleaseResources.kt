/*
 * Stops an MMPackEngineImpl instance by waiting for the given playback and prefetch jobs, cleaning
 * the generator and marking the engine uninitialized. It then releases playback state, codec,
 * prefetch cache and queue, notifier channel and player, in that order. Each of those release
 * steps has its own catch, so one failure is logged and the next step still runs.
 */
package com.naver.webtoon.ai.mmpacktts.engine

import com.naver.webtoon.ai.mmpacktts.engine.player.MMPackTTSAudioPlayerImpl
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * 실행 중인 job을 최대 10초 기다린 뒤 generator, 코덱, 캐시, 채널, 플레이어 순으로 정리합니다.
 * 개별 정리 단계의 예외는 로그로 남기고 다음 단계로 진행합니다.
 */
internal suspend fun MMPackEngineImpl.releaseResources(
    engineScope: CoroutineScope,
    audioCodec: MMPackTTSAudioCodec?,
    prefetchNotifier: Channel<*>,
    audioPlayer: MMPackTTSAudioPlayerImpl,
    playbackJob: Job?,
    prefetchJob: Job?
) {
    try {
        // After 10 s this stops waiting and returns null, so the later steps still run.
        kotlinx.coroutines.withTimeoutOrNull(10000L) {
            // The joins run one after the other, so the 10 s budget is shared: a slow playback job
            // leaves less time for the prefetch job.
            playbackJob?.join()
            prefetchJob?.join()
        }

        kotlinx.coroutines.delay(50)

        audioGenerator?.cleanup()
        kotlinx.coroutines.delay(50)

        audioGenerator = null
        onnxManager = null

        // Nulling these fields makes prefetchJob?.isActive != true in prepareSuccess and
        // resetSuccess, so a later initialization starts a new prefetch generation.
        this.playbackJob = null
        this.prefetchJob = null
        isInitialized = false

        try {
            clearPlaybackState()
        } catch (e: Exception) {
            android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] clearPlaybackState failed: ${e.message}", e)
        }

        try {
            audioCodec?.release()
        } catch (e: Exception) {
            android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] audioCodec release failed: ${e.message}", e)
        }

        try {
            prefetchAudioCache.clear()
            prefetchQueue.clear()
        } catch (e: Exception) {
            android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] cache clear failed: ${e.message}", e)
        }

        try {
            prefetchNotifier.close()
        } catch (e: Exception) {
            android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] prefetchNotifier close failed: ${e.message}", e)
        }

        currentUtterance = null

        try {
            audioPlayer.release()
        } catch (e: Exception) {
            android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] audioPlayer release failed: ${e.message}", e)
        }

    } catch (e: Exception) {
        // Only failures outside the inner catches reach here, such as in the wait, the delays or
        // generator cleanup, and they skip every remaining step.
        android.util.Log.e("MMPackTTS-Engine", "[$instanceId-ASYNC] Cleanup failed: ${e.message}", e)
    }
}
