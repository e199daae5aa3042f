/*
 * Coordinates a video ad schedule. When a schedule response arrives, handleScheduleLoaded builds a
 * VideoAdBreakManager from the stored context, parameters, player and container, applies the
 * optional options, QoE listener, overlay container and remind text attributes, and starts it. The
 * notify and handle methods forward ad and schedule events to the optional schedule and ad
 * listeners, and nothing is sent when a listener is null. release clears the stored ad-call
 * response, cancels and drops the schedule processor and destroys the break manager;
 * notifyScheduleCompleted calls it before telling the listener the schedule finished.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.mediation.AdVideoPlayer

class GfpVideoAdScheduleManager {

    /**
     * These lateinit fields must be assigned before handleScheduleLoaded runs, because reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var scheduleParam: VideoAdScheduleParam
    private lateinit var adParam: AdParam
    private lateinit var adVideoPlayer: AdVideoPlayer
    private lateinit var adContainer: FrameLayout
    private var scheduleListener: VideoAdScheduleListener? = null
    private var adListener: VideoAdListener? = null
    private var qoeListener: GfpVideoAdQoeListener? = null
    private var options: GfpVideoAdOptions? = null
    private var overlayContainer: FrameLayout? = null
    private var remindTextAttributes: RemindTextAdViewAttributes? = null

    var videoProperties: GfpVideoProperties? = null
        private set

    private var scheduleProcessor: VideoScheduleProcessor? = null
    private var adBreakManager: VideoAdBreakManager? = null
    /**
     * When this is set, a newly built break manager is paused before start is called.
     */
    private var paused = false

    private var adCallResponse: AdCallResponse? = null

    fun notifyAdStarted(ad: GfpVideoAd) {
        adListener?.onAdRequested(ad)
    }

    fun notifyAdCompleted(ad: GfpVideoAd) {
        adListener?.onAdCompleted(ad)
    }

    fun notifyAdError(ad: GfpVideoAd, error: GfpError) {
        adListener?.onAdError(ad, error)
    }

    fun notifyAdPaused(ad: GfpVideoAd) {
        adListener?.onAdLoaded(ad)
    }

    fun notifyAdResumed(ad: GfpVideoAd) {
        adListener?.onAdReleased(ad)
    }

    fun notifyScheduleCompleted() {
        release()
        scheduleListener?.onScheduleFinished()
    }

    fun handleScheduleError(error: GfpError) {
        NasLogger.w(logTag, "adScheduleError: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
        scheduleListener?.onError(error)
    }

    fun handleScheduleLoaded(videoScheduleResponse: VideoScheduleResponse) {
        NasLogger.i(logTag, "Video schedule loaded")
        adBreakManager = VideoAdBreakManager(this, adVideoPlayer).apply {
            // Optional settings are applied only when they are present, so the break manager keeps
            // its own values otherwise.
            options?.also {
                adOptions = it
            }
            initialize(context, videoScheduleResponse, adParam, adContainer, scheduleParam, adCallResponse)
            qoeListener?.also { qoeTracker = it }
            this@GfpVideoAdScheduleManager.overlayContainer?.also { overlayContainer = it }
            this@GfpVideoAdScheduleManager.remindTextAttributes?.also { remindTextAttributes = it }
            // Pausing comes before start, so a pause requested before the schedule arrived carries
            // over to the new break manager.
            if (paused) {
                NasLogger.i(logTag, "adBreakManager.pause()")
                pause()
            }
            start()
        }
        // The listener hears of the schedule only after the break manager has been started.
        scheduleListener?.onScheduleReceived(videoScheduleResponse)
    }

    fun notifyAdSkipped(ad: GfpVideoAd) {
        adListener?.onAdEvent(ad)
    }

    fun notifyAdClicked(ad: GfpVideoAd) {
        adListener?.onAdStarted(ad)
    }

    fun notifyScheduleStarted() {
        scheduleListener?.onScheduleStarted()
    }

    fun release() {
        adCallResponse = null
        scheduleProcessor?.cancel()
        scheduleProcessor = null
        adBreakManager?.destroy()
        adBreakManager = null
    }

    companion object {
        private val logTag = GfpVideoAdScheduleManager::class.java.simpleName
    }
}
