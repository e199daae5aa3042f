/*
 * Tracks activity lifecycle and uncaught exceptions to decide when background TTS should be
 * released. onActivityResumed and onActivityPaused record which activity is in front, and
 * uncaughtException uses that name to release TTS only when the novel viewer was in front while
 * the TTS service ran, then passes the crash to the handler that was installed before.
 * onActivityPreCreated compares a freshly started novel viewer's book with the one TTS is playing.
 * installExceptionHandler must be called before the crash path does anything.
 */
package com.naver.series

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ReleaseBackgroundTTSUseCase
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * [ListenNovelViewerTTSStateUseCase] 를 통해 현재 실행 중인 TTS 소설을 확인한 후,
 * [NovelViewerActivity] 가 재실행 되거나, 예외 발생으로 인해 종료 될 때 TTS 를 release 합니다.
 *
 * [listenNovelViewerTTSStateUseCase] : TTS 가 실행되고 있는 소설 채널/권의 정보를 얻습니다.
 * [releaseBackgroundTTSUseCase] : 백그라운드 음성을 해제합니다.
 **/
@Singleton
class TTSReleaseLifecycleObserver @Inject constructor(
    private val listenNovelViewerTTSStateUseCase: ListenNovelViewerTTSStateUseCase,
    private val releaseBackgroundTTSUseCase: ReleaseBackgroundTTSUseCase
) : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    Thread.UncaughtExceptionHandler {
    /**
     * Saved by installExceptionHandler so crashes still reach the earlier handler; when there was
     * none, forwarding is skipped.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Set on resume and cleared on pause, so it is non-null only while some activity is resumed.
     */
    private var currentActivityName: String? = null

    fun installExceptionHandler() {
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (currentActivityName == NovelViewerActivity::class.java.name &&
            NovelViewerTTSService.isRunning()
        ) {
            // The release runs on a new coroutine on the default dispatcher, and the crash is
            // forwarded right after launching it, without waiting.
            CoroutineScope(Dispatchers.Default).launch {
                runReleaseBackgroundTts()
            }
        }
        previousExceptionHandler?.uncaughtException(thread, throwable)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null saved state means a fresh start rather than a recreation, so a recreated viewer
        // keeps its TTS.
        if (savedInstanceState == null && NovelViewerTTSService.isRunning() && activity is NovelViewerActivity) {
            CoroutineScope(Dispatchers.Default).launch {
                // Reads only the current TTS state from the flow.
                val ttsState = listenNovelViewerTTSStateUseCase(Unit).first()
                // Missing extras read as 0, which matches the TTS book only if its numbers are
                // also 0.
                val contentsNo = activity.intent.getIntExtra("contentsNo", 0)
                val volumeNo = activity.intent.getIntExtra("volumeNo", 0)
                // 실행되고 있는 TTS 와 같은 소설이면 백그라운드 음성을 유지합니다.
                val isSameBook =
                    ttsState.contentsNo == contentsNo && ttsState.volumeNo == volumeNo
                if (!isSameBook) {
                    runReleaseBackgroundTts()
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityName = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivityName = null
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * Both release paths go through here.
     */
    private suspend fun runReleaseBackgroundTts() {
        releaseBackgroundTTSUseCase.executeSafely(Unit)
    }
}
