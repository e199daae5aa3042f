package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.ads.util.DimensionUtils
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.Reward
import com.naver.gfpsdk.internal.AdapterHost
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivityListener
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdType
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import logging.Logger
import tasks.addCallback
import java.lang.ref.WeakReference

@Provider(
    productType = ProductType.REWARDED,
    renderType = RenderType.NDA_VIDEO,
    creativeType = AdType.VIDEO,
)
class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: AdapterHost,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.AdEventListener, AdErrorListener {

    internal var fullScreenAd: FullScreenAd? = null
    internal var receiver: FullScreenBroadcastReceiver? = null
    internal var receiveChannelId: String = ""
    internal var activityRef: WeakReference<Activity>? = null


    override fun doRequestAd() {
        // Bundle.getInt gives 0 when a key is absent.
        val useAdChoice = extraParameters.getInt("video_adchoice")
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        val adInfo = adInfo

        // adRequested below runs once addCallback returns. The load outcome may arrive later
        // through this callback.
        FullScreenAd.resolve(adInfo, useAdChoice, vastMaxRedirect).addCallback(
            {
                runCatching {
                    // Any exception here, including one for a missing result, ends in onFailure as
                    // LOAD_PARAM_ERROR.
                    val result: FullScreenAd = ResultUtils.checkNotNull(it.result)
                    result
                }.onSuccess { videoAd ->
                    fullScreenAd = videoAd
                    // Listeners are attached before adLoaded, so events and errors from the ad
                    // reach this adapter.
                    videoAd.adErrorListener = this
                    videoAd.adEventListener = this
                    // The result has the form "123_456", millis then hash. The same id goes to the
                    // receiver and, in showAd, into the activity intent, which pairs this adapter
                    // with the activity it starts.
                    receiveChannelId = "${System.currentTimeMillis()}_${videoAd.hashCode()}"
                    receiver = FullScreenBroadcastReceiver(
                        object : FullScreenActivityListener {
                            override fun onAdShown() {
                                Logger.d(LOG_TAG, "onAdShown")
                                fullScreenAd?.onAdShown()
                            }

                            override fun onAdHidden() {
                                Logger.d(LOG_TAG, "onAdHidden")
                                fullScreenAd?.onAdHidden()
                            }

                            override fun onAdDestroyed() {
                                Logger.d(LOG_TAG, "onAdDestroyed")
                                fullScreenAd?.destroyResources()
                            }

                            override fun onAdReadyToStart() {
                                Logger.d(LOG_TAG, "onAdReadyToStart")
                                // Rendering waits until the full-screen activity reports it is
                                // ready to start.
                                fullScreenAd?.render(clickHandler)
                            }

                            override fun onConfigurationChanged(newConfig: Configuration?) {
                                Logger.d(LOG_TAG, "onConfigurationChanged")
                                newConfig?.let {
                                    fullScreenAd?.dispatchConfigurationChanged(it)
                                }
                            }
                        },
                        receiveChannelId
                    )
                    // adLoaded follows receiver creation, so a loaded adapter has a receiver for
                    // showAd to register.
                    adLoaded()
                }.onFailure {
                    adError(
                        GfpError.create(
                            ErrorCode.LOAD_PARAM_ERROR,
                            "GFP_FAILED_TO_RESOLVE", it.message
                        )
                    )
                }
            }
        )

        adRequested()
    }

    override fun getExpirationDelay(): Long {
        return getExpirationDelayMillis()
    }

    override fun isAdInvalidated(): Boolean {
        // With no positive delay the ad is never treated as invalidated.
        return if (getExpirationDelayMillis() > 0) {
            isAdExpiration.get()
        } else {
            false
        }
    }

    fun getExpirationDelayMillis(): Long {
        // An expireTime of zero or less falls back to INVALID_EXPIRE_TIME.
        return if (adInfo.expireTime > 0) adInfo.expireTime else INVALID_EXPIRE_TIME.toLong()
    }

    override fun isLoaded(): Boolean {
        return fullScreenAd != null
    }

    override fun onAdError(error: GfpError) {
        Logger.i(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent.AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Every completion grants the fixed reward of type "NDA", amount 1.
            AdEvent.AdEventType.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEvent.AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // elapsed_time arrives as a String. If it is absent, null is passed.
                adClosed((adEvent.extra["elapsed_time"] as String?)?.toLong())
                releaseActivity()
            }

            else -> Logger.w(
                LOG_TAG,
                "Do not handle event: " + adEvent.type.name
            )
        }
    }

    internal fun releaseActivity() {
        // Failures while destroying are swallowed so that unregistering and finishing still run.
        // This method can run more than once: on error, on close and on destroy.
        runCatching {
            fullScreenAd?.destroyResources()
            fullScreenAd?.destroy()
        }
        try {
            activityRef?.let {
                // The receiver is unregistered through the activity that registered it in showAd.
                // It is skipped if that activity has been collected.
                it.get()?.unregisterReceiver(receiver)
            }
            // This activity is the one held by FullScreenAd, not the caller's activity kept in
            // activityRef.
            val activity: Activity? = FullScreenAd.activityRef?.get()
            activity?.finish()
        } catch (e: Exception) {
            Logger.i(
                LOG_TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            // Both references are cleared even if unregistering or finishing throws, so a later
            // call finds nothing to unregister or finish.
            FullScreenAd.activityRef?.clear()
            FullScreenAd.activityRef = null
            activityRef?.clear()
            activityRef = null
        }
    }

    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun showAd(activity: Activity?): Boolean {
        if (!super.showAd(activity)) return false

        // A destroyed activity is treated the same as null.
        val activityInstance = activity?.let {
            if (it.isDestroyed) null else it
        }

        if (activityInstance == null) {
            adError(
                GfpError.create(
                    ErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", "Null activity."
                )
            )
            return false
        }

        // Held weakly so the adapter does not keep the caller's activity alive. releaseActivity
        // needs it to unregister.
        activityRef = WeakReference(activityInstance)

        return runCatching {
            val orientation = DimensionUtils.getOrientation(activityInstance)

            val intentFilter: IntentFilter? =
                receiver?.intentFilter
            // From API 33 the export flag is passed. RECEIVER_NOT_EXPORTED limits delivery to this
            // app's broadcasts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityInstance.registerReceiver(
                    receiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activityInstance.registerReceiver(receiver, intentFilter)
            }

            // The receiver is registered before the activity starts, so broadcasts sent early are
            // not missed.
            val intent = FullScreenActivity.create(activityInstance)
            intent.putExtra("gfp_receive_channel_id", this.receiveChannelId)
            orientation?.let {
                intent.putExtra(
                    "gfp_orientation",
                    it
                )
            }

            FullScreenActivity.start(activityInstance, intent)
        }.onFailure {
            adError(
                GfpError.create(
                    ErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", it.message ?: "Failed to show"
                )
            )
        }.isSuccess
    }

    companion object {
        internal val DEF_REWARD = Reward("NDA", 1)
        const val KEY_PREVENT_LEAVE: String = "prevent_leave"
        const val KEY_PRIVACY_URL: String = "privacy_from_wf"
        const val KEY_REWARD_GRANT: String = "reward_grant"
        const val KEY_SHOW_CLOSE_BUTTON: String = "show_close_button"
        const val KEY_VIDEO_LOAD_TIMEOUT: String = "video_load_timeout"

        private const val LOG_TAG: String = "NdaRewardedAdapter"
    }
}
