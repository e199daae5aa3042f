/*
 * Loads a rewarded NDA video ad and shows it in a separate full-screen activity. doRequestAd
 * resolves a FullScreenAd asynchronously, makes this adapter its error and event listener, and
 * builds a broadcast receiver tied to a per-ad channel id. showAd registers that receiver on the
 * caller's activity, registers the ad under the channel id and starts the full-screen activity
 * with the id in its intent. Activity lifecycle calls come back through the receiver and go to the
 * ad, while ad events become base adapter callbacks. releaseActivity, reached on error, on close
 * and from destroy, tears down the ad and receiver and broadcasts a close for the same channel id.
 */
package com.naver.gfpsdk.mediation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.ads.NasLogger as Logger
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpRewardItem
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivityListener
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.omid.OmidManager
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import java.lang.ref.WeakReference

@Provider(
    productType = ProductType.REWARDED,
    renderType = [RenderType.NDA_VIDEO],
    creativeType = [CreativeType.VIDEO],
)
class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.AdEventListener, AdErrorListener {

    /**
     * Null until resolution succeeds, and releaseActivity destroys the ad without clearing this
     * field, so isLoaded stays true afterwards.
     */
    internal var fullScreenAd: FullScreenAd? = null
    internal var receiver: FullScreenBroadcastReceiver? = null
    /**
     * Set in the load callback; the receiver, the registered ad, the intent extra and the close
     * broadcast all use this value, so it must not change between showAd and releaseActivity.
     */
    internal var receiveChannelId: String = ""
    /**
     * Held weakly, so the adapter does not keep the caller's activity alive; the receiver is
     * registered on this activity and must be unregistered from the same one.
     */
    internal var activityRef: WeakReference<Activity>? = null


    /**
     * Activates OMID, builds the ad option from extraParameters, then starts resolution;
     * adRequested is reported without waiting for the result.
     */
    override fun doRequestAd() {
        // For OMID
        OmidManager.activate(context)
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        val fullScreenAdOption = FullScreenAd.FullScreenAdOption(true, videoAdCommonParam)

        // adRequested below runs once addCompleteCallback returns. The load outcome may arrive
        // later through this callback.
        FullScreenAd.resolve(adInfo, fullScreenAdOption, adCallId).addCompleteCallback(
            {
                // Any exception thrown while reading or checking the result goes to onFailure and
                // is reported as a LOAD_PARAM_ERROR, so a failed resolve never sets fullScreenAd.
                runCatching {
                    val result: FullScreenAd = ResultUtils.checkNotNull(it.result)
                    result
                }.onSuccess { videoAd ->
                    fullScreenAd = videoAd
                    videoAd.setAdErrorListener(this)
                    videoAd.setAdEventListener(this)
                    // Time plus hash gives a per-load id; for example, time 5000 and hash 42 give
                    // "5000_42".
                    receiveChannelId = "${System.currentTimeMillis()}_${videoAd.hashCode()}"
                    // Each callback reads fullScreenAd through a safe call, so it acts on whatever
                    // ad the field holds at the time the broadcast arrives.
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
                                // The full-screen activity renders the registered ad itself once
                                // it is ready to start.
                                Logger.d(LOG_TAG, "onAdReadyToStart")
                            }

                            override fun onConfigurationChanged(newConfig: Configuration?) {
                                Logger.d(LOG_TAG, "onConfigurationChanged")
                                // A null configuration is dropped instead of being forwarded.
                                newConfig?.let {
                                    fullScreenAd?.dispatchConfigurationChanged(it)
                                }
                            }
                        },
                        receiveChannelId
                    )
                    // Called only after the listeners and receiver exist, so a showAd after the
                    // load notice finds them ready.
                    adLoaded()
                }.onFailure {
                    adError(
                        GfpError.create(
                            GfpErrorType.LOAD_PARAM_ERROR,
                            "GFP_FAILED_TO_RESOLVE", it.message
                        )
                    )
                }
            }
        )

        adRequested()
    }

    override fun getExpirationDelay(): Long {
        // The delay comes from the ad info, with INVALID_EXPIRE_TIME as the fallback.
        return getExpirationDelayMillis()
    }

    private fun sendCloseBroadcast() {
        // setPackage limits this implicit broadcast to receivers in this app, and the extra
        // carries the channel id so only the matching full-screen activity responds.
        val completeIntent = Intent("com.naver.gfpsdk.nda.fullscreen.close")
        completeIntent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
        completeIntent.setPackage(context.packageName)
        context.sendBroadcast(completeIntent)
    }

    override fun isAdInvalidated(): Boolean {
        // The expiration flag counts only when the delay is positive, so an ad without a usable
        // delay is never reported invalid here.
        return if (getExpirationDelayMillis() > 0) {
            isAdExpiration.get()
        } else {
            false
        }
    }

    fun getExpirationDelayMillis(): Long {
        // For example, expireTimeMillis 30000 gives 30000, while 0 or a negative value gives
        // INVALID_EXPIRE_TIME.
        return if (adInfo.expireTimeMillis > 0) adInfo.expireTimeMillis else INVALID_EXPIRE_TIME.toLong()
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
        // The error is reported before teardown, so listeners see it even if releaseActivity later
        // logs a failure.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent.AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Completion always grants the fixed DEF_REWARD.
            AdEvent.AdEventType.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEvent.AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // A missing elapsed_time entry passes null to adClosed.
                adClosed(adEvent.extra["elapsed_time"]?.toLong())
                releaseActivity()
            }

            else -> Logger.w(
                LOG_TAG,
                "Do not handle event: " + adEvent.type.name
            )
        }
    }

    internal fun releaseActivity() {
        // Ad teardown failures are swallowed here, so the receiver and channel cleanup below still
        // runs.
        runCatching {
            fullScreenAd?.destroyResources()
            fullScreenAd?.destroy()
        }
        // An exception in any step skips the remaining steps in this block and is only logged;
        // with no stored activity, unregistering is skipped but the other steps still run.
        try {
            activityRef?.let {
                it.get()?.unregisterReceiver(receiver)
            }
            // The full-screen activity finishes on the close broadcast; it is not the caller's
            // activity kept in activityRef.
            FullScreenAd.unregisterAd(receiveChannelId)
            sendCloseBroadcast()
        } catch (e: Exception) {
            Logger.i(
                LOG_TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            // The reference is cleared even if unregistering or finishing throws, so a later call
            // finds nothing to unregister.
            activityRef?.clear()
            activityRef = null
        }
    }

    override fun destroy() {
        // Releases the ad and activity state after the base adapter's own destroy, and may run
        // again after an earlier close or error already released them.
        super.destroy()
        releaseActivity()
    }

    override fun showAd(activity: Activity): Boolean {
        // The base adapter may refuse to show; in that case nothing here runs and no activity
        // reference is stored.
        if (!super.showAd(activity)) return false

        val activityInstance = activity.let {
            // A destroyed activity is treated the same as a missing one.
            if (it.isDestroyed) null else it
        }

        if (activityInstance == null) {
            adError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", "Null activity."
                )
            )
            return false
        }

        // Stored before the receiver is registered, so releaseActivity can unregister from this
        // activity even if a later step fails.
        activityRef = WeakReference(activityInstance)

        // Any throw in registration, intent building or the non-null assertion on an unloaded ad
        // is reported as a REWARDED_RENDERING_ERROR, and showAd returns false.
        return runCatching {
            val orientation = DeviceUtils.getActivityInfoOrientation(activityInstance)

            val intentFilter: IntentFilter? =
                receiver?.intentFilter
            // From API 33, receivers for app broadcasts must declare their export state;
            // RECEIVER_NOT_EXPORTED keeps this one private to the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityInstance.registerReceiver(
                    receiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activityInstance.registerReceiver(receiver, intentFilter)
            }

            val intent = FullScreenActivity.create(activityInstance)
            intent.putExtra("gfp_receive_channel_id", this.receiveChannelId)
            // The orientation extra is omitted when it cannot be read from the activity.
            orientation?.let {
                intent.putExtra(
                    "gfp_orientation",
                    it
                )
            }
            adCallId?.let {
                intent.putExtra("gfp_ad_call_id", it)
            }

            // Registered before the activity starts so the activity can find the ad by channel id.
            FullScreenAd.registerAd(receiveChannelId, fullScreenAd!!, getClickHandler())

            FullScreenActivity.start(activityInstance, intent)
        }.onFailure {
            adError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", it.message ?: "Failed to show"
                )
            )
        }.isSuccess
    }

    companion object {
        /**
         * The reward item passed to adCompleted: type "NDA", amount 1.
         */
        internal val DEF_REWARD = GfpRewardItem("NDA", 1)
        const val KEY_PREVENT_LEAVE: String = "prevent_leave"
        const val KEY_PRIVACY_URL: String = "privacy_from_wf"
        const val KEY_REWARD_GRANT: String = "reward_grant"
        const val KEY_SHOW_CLOSE_BUTTON: String = "show_close_button"
        const val KEY_VIDEO_LOAD_TIMEOUT: String = "video_load_timeout"

        private const val LOG_TAG: String = "NdaRewardedAdapter"
    }
}
