/*
 * Runs one in-stream video ad. loadAd resets earlier state and has a VideoAdMediator mediate from
 * cache, using the adapter classes and the mutable param built by the subclass. When mediation
 * attaches an InStreamVideoPlayerController, the ad counts as loaded, and overlay, pause,
 * non-linear info and QoE queries go through that controller. The internal notify methods pass
 * playback events to the VideoAdListener and the QoE listener, with QoE info taken from the
 * current controller. A full-size layer kept in the ad container watches touches for the debugger
 * gesture.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.ads.util.ViewUtils
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerAdCallIdProvider
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerOpenActionDetector
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam
import com.naver.gfpsdk.mediation.AdVideoPlayer
import com.naver.gfpsdk.mediation.InStreamVideoPlayerController
import java.lang.ref.WeakReference

abstract class BaseInStreamAdManager(
    private val context: Context,
    adParamArg: AdParam,
    private val adVideoPlayer: AdVideoPlayer,
    private var adContainer: FrameLayout?,
    private val linearAdType: LinearAdType,
    private val playTimeOffsetMillis: Long
) : GfpVideoAd {

    private val adParam: AdParam = adParamArg

    private var mediator: VideoAdMediator? = null
    private var listener: VideoAdListener? = null
    private var qoeListener: GfpVideoAdQoeListener? = null
    private var adOptions: GfpVideoAdOptions? = null
    private var startListener: OnStartListener? = null
    private var playerController: InStreamVideoPlayerController? = null

    internal var noticeDurationMillis = 0L
        set(value) {
            field = value
        }

    private var playbackPositionMillis = 0L

    /**
     * The layer keeps only a weak reference to this manager, so the view holding it does not keep
     * the manager reachable.
     */
    private val openActionDetectLayer: FrameLayout = GfpAdDebuggerOpenActionDetectLayer(context, this)

    init {
        // The layer is attached at construction only when a container is given; setAdContainer
        // moves it later.
        adContainer?.addView(openActionDetectLayer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER_VERTICAL
        ))
    }

    fun setStartListener(startListener: OnStartListener) {
        this.startListener = startListener
    }

    fun setQoeListener(listener: GfpVideoAdQoeListener?) {
        qoeListener = listener
    }

    open fun loadAd() {
        // Releasing first means a repeated loadAd drops the earlier mediator and destroys any
        // attached controller before a new mediation starts.
        release()

        mediator = VideoAdMediator(context, adParam, this).also {
            it.mediateFromCache(
                Providers.videoAdapterClasses,
                createMutableParam()
            )
        }
    }

    fun setPlaybackPositionMillis(playbackPositionMillis: Long) {
        this.playbackPositionMillis = playbackPositionMillis
    }

    /**
     * Initialize and return VideoAdMutableParam
     */
    abstract fun createMutableParam(): VideoAdMutableParam

    fun setAdContainer(adContainer: FrameLayout?) {
        // Passing the current container again does nothing, so the layer is not removed and
        // re-added. Passing null detaches the layer and leaves no container.
        if (this.adContainer != adContainer) {
            this.adContainer?.removeView(openActionDetectLayer)
            this.adContainer = adContainer
            adContainer
                ?.addView(
                    openActionDetectLayer,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER_VERTICAL
                    )
                )
        }
    }

    fun setAdOptions(videoAdOptions: GfpVideoAdOptions?) {
        adOptions = videoAdOptions
    }

    fun setListener(listener: VideoAdListener?) {
        this.listener = listener
    }

    override val adCallId: String? get() {
        return mediator?.adCallId
    }

    override val nonLinearAdInfo: NonLinearAdInfo? get() {
        return playerController?.nonLinearAdInfo
    }

    open fun showOverlay() {
        playerController?.showOverlayUi()
    }

    open fun hideOverlay() {
        playerController?.hideOverlayUi()
    }

    open fun pause() {
        playerController?.pause()
    }

    fun release() {
        mediator?.reset()
        mediator = null

        // The controller is destroyed before its reference is dropped. Until another controller is
        // attached, overlay, pause and QoE calls do nothing or return null.
        playerController?.run {
            destroy()
        }
        playerController = null
    }

    fun destroy() {
        // Listeners are cleared before release, so any notify call made while the mediator resets
        // or the controller is destroyed reaches no listener.
        qoeListener = null
        startListener = null
        listener = null
        // The layer is detached and its detector cleared, so later touches cannot reach the
        // debugger or this manager.
        ViewUtils.removeFromParent(openActionDetectLayer)
        (openActionDetectLayer as? GfpAdDebuggerOpenActionDetectLayer)?.release()
        release()
    }

    internal fun attachPlayerController(controller: InStreamVideoPlayerController) {
        // The controller is stored before onAdLoaded fires, so the listener can already read
        // nonLinearAdInfo and QoE info or call pause from the callback.
        playerController = controller
        listener?.onAdLoaded(this)
        qoeListener?.onAdLoaded(getQoeInfo())
    }

    internal fun notifyAdStarted() {
        listener?.onAdStarted(this)
        qoeListener?.onAdStarted(getQoeInfo())
    }

    internal fun notifyAdCompleted() {
        listener?.onAdCompleted(this)
        qoeListener?.onAdCompleted(getQoeInfo())
    }

    internal fun notifyAdError(error: GfpError) {
        // Load failures and playback errors go to the same onAdError and onError callbacks, and
        // only the log text tells them apart.
        NasLogger.w(LOG_TAG, "adError: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
        listener?.onAdError(this, error)
        qoeListener?.onError(error)
    }

    internal fun notifyAdPaused() {
        qoeListener?.onAdPaused(getQoeInfo())
    }

    internal fun notifyAdResumed() {
        qoeListener?.onAdResumed(getQoeInfo())
    }

    internal fun notifyAdSkipped() {
        qoeListener?.onAdSkipped(getQoeInfo())
    }

    internal fun notifyAdClicked() {
        listener?.onAdRequested(this)
        qoeListener?.onAdClicked(getQoeInfo())
    }

    internal fun notifyLoadFailed(error: GfpError) {
        NasLogger.w(LOG_TAG, "failedToLoad: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
        listener?.onAdError(this, error)
        qoeListener?.onError(error)
    }

    fun getMediator(): VideoAdMediator? = mediator

    open fun getAdParam(): AdParam = adParam

    /**
     * Returns null before a controller is attached and after release or destroy.
     */
    open fun getQoeInfo(): GfpVideoAdQoeInfo? = playerController?.gfpVideoAdQoeInfo

    protected fun getAdVideoPlayer(): AdVideoPlayer = adVideoPlayer

    protected fun getContext(): Context = context

    fun getPlaybackPositionMillis(): Long = playbackPositionMillis

    protected fun getOpenActionDetectLayer(): FrameLayout = openActionDetectLayer

    internal fun getAdOptions(): GfpVideoAdOptions =
        (adOptions ?: GfpVideoAdOptions().also { adOptions = it }).apply {
            linearAdType = linearAdType
        }

    fun setMediator(mediator: VideoAdMediator?) {
        this.mediator = mediator
    }

    interface OnStartListener

    companion object {
        private val LOG_TAG = BaseInStreamAdManager::class.java.simpleName
    }

    /**
     * Acts as a plain FrameLayout that also supplies the current ad call id to the debugger and
     * watches touches for the gesture that opens it.
     */
    private class GfpAdDebuggerOpenActionDetectLayer(
        context: Context,
        manager: BaseInStreamAdManager,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs), GfpAdDebuggerAdCallIdProvider {

        private val managerRef = WeakReference(manager)
        private var actionDetector: GfpAdDebuggerOpenActionDetector? = object : GfpAdDebuggerOpenActionDetector(this) {
            override fun showDebugger() {
                // Pausing happens before the debugger is shown, and only while the manager can
                // still be reached through the weak reference.
                managerRef.get()?.pause()
                super.showDebugger()
            }
        }

        fun release() {
            // After release, touches are still dispatched normally, but none of them are checked
            // for the debugger gesture.
            actionDetector = null
            managerRef.clear()
            removeAllViews()
        }

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // Each touch goes to the detector first, and the result of normal dispatch is still
            // returned, so detection never consumes an event.
            actionDetector?.onTouch(this, ev)
            return super.dispatchTouchEvent(ev)
        }

        override val adCallIdForDebugger: String? get() {
            // Returns null once the manager is released or collected, and also while no mediator
            // exists.
            return managerRef.get()?.adCallId
        }
    }
}
