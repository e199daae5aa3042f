/*
 * Connects a resolved full-screen video ad to the interstitial adapter lifecycle. doRequestAd
 * resolves a FullScreenAd, makes this adapter its event and error listener, creates a channel id
 * and a broadcast receiver bound to that id, then reports the ad as loaded. showAd registers that
 * receiver on the host activity, registers the ad under the channel id and launches
 * FullScreenActivity. The activity's shown, hidden, destroyed and configuration events come back
 * through the receiver. Close events, errors and destroy all end in releaseActivity, which tears
 * down the ad, unregisters the receiver and the channel, and broadcasts a close request.
 */
package com.naver.gfpsdk.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.naver.ads.NasLogger
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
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
    creativeType = [CreativeType.VIDEO],
    productType = ProductType.INTERSTITIAL,
    renderType = [RenderType.NDA_VIDEO]
)
class NdaInterstitialAdapter(
    context: Context, adParam: AdParam, ad: Ad,
    eventReporter: EventReporter, extraParameter: Bundle
) : GfpInterstitialAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    AdEventListener, AdErrorListener {

    companion object {
        private const val LOG_TAG = "NdaInterstitialAdapter"

        const val KEY_SKIP_MIN = "skipMin"
        const val KEY_SKIP_AFTER = "skipAfter"
    }

    /**
     * An expireTimeMillis of zero or less falls back to INVALID_EXPIRE_TIME. isAdInvalidated reads
     * the expiration flag only when this delay is positive.
     */
    override fun getExpirationDelay(): Long {
        return if (adInfo.expireTimeMillis > 0)
            adInfo.expireTimeMillis else INVALID_EXPIRE_TIME.toLong()
    }

    /**
     * Empty until a resolve succeeds. After that it is the current time in milliseconds, an
     * underscore and the ad's hash code, for example "1000_42". It is the key shared by the ad
     * registry, the receiver and the activity intent.
     */
    @VisibleForTesting
    internal var receiveChannelId: String = ""

    @VisibleForTesting
    internal var fullScreenAd: FullScreenAd? = null
    @VisibleForTesting
    internal var receiver: FullScreenBroadcastReceiver? = null
    /**
     * Held weakly so the adapter does not keep the host activity alive. It is set in showAd, and
     * releaseActivity uses it to unregister the receiver before clearing it.
     */
    @VisibleForTesting
    internal var activityRef: WeakReference<Activity>? = null

    /**
     * Asks the full-screen activity on this channel to close. setPackage limits delivery to
     * receivers inside this app.
     */
    private fun sendCloseBroadcast() {
        val completeIntent = Intent("com.naver.gfpsdk.nda.fullscreen.close")
        completeIntent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
        completeIntent.setPackage(context.packageName)
        context.sendBroadcast(completeIntent)
    }

    /**
     * Runs the activity-side release after the base teardown, so destroying the adapter also
     * unregisters the channel and sends the close broadcast.
     */
    override fun destroy() {
        super.destroy()

        releaseActivity()
    }

    override fun doRequestAd() {
        // For OMID
        OmidManager.activate(context)
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        val fullScreenAdOption = FullScreenAd.FullScreenAdOption(
            false, videoAdCommonParam, adInfo.interstitialInfo
        )

        // adRequested at the end is called once this callback is attached, whether or not
        // resolution has finished.
        FullScreenAd.resolve(adInfo, fullScreenAdOption, adCallId).addCompleteCallback { task ->

            runCatching { Validate.checkNotNull(task.result) }
                .onSuccess { ad ->
                    fullScreenAd = ad as FullScreenAd

                    // Listeners are attached before adLoaded so that any event the ad raises
                    // reaches this adapter. A null result, or an exception while reading or
                    // casting it, goes to onFailure instead.
                    fullScreenAd?.let {
                        it.setAdErrorListener(this)
                        it.setAdEventListener(this)
                        receiveChannelId = System.currentTimeMillis().toString() + "_" + it.hashCode()
                        // The receiver is keyed by receiveChannelId and forwards the activity's
                        // lifecycle to the ad. onAdDestroyed only frees the ad's resources; the
                        // adapter's own release happens on close, error or destroy.
                        receiver = FullScreenBroadcastReceiver(object : FullScreenActivityListener {
                            override fun onAdDestroyed() {
                                NasLogger.i(LOG_TAG,"onAdDestroyed")
                                fullScreenAd?.destroyResources()
                            }

                            override fun onAdHidden() {
                                NasLogger.i(LOG_TAG,"onAdHidden")
                                fullScreenAd?.onAdHidden()
                            }

                            override fun onAdReadyToStart() {
                                NasLogger.i(LOG_TAG,"onAdReadyToStart")
                            }

                            override fun onAdShown() {
                                NasLogger.i(LOG_TAG,"onAdShown")
                                fullScreenAd?.onAdShown()
                            }

                            override fun onConfigurationChanged(newConfig: Configuration?) {
                                NasLogger.i(LOG_TAG,"onConfigurationChanged")
                                newConfig?.let {
                                    fullScreenAd?.dispatchConfigurationChanged(it)
                                }
                            }

                        }, receiveChannelId)
                        // From here isLoaded returns true, because fullScreenAd is set.
                        adLoaded()
                    }
                }
                .onFailure {
                    // Resolution failures are reported as LOAD_PARAM_ERROR and carry the
                    // exception's message.
                    adError(
                        GfpError.create(
                            GfpErrorType.LOAD_PARAM_ERROR,
                            "GFP_FAILED_TO_RESOLVE",
                            it.message
                        )
                    )
                }
        }

        adRequested()
    }

    /**
     * Without a positive expiration delay, the ad never counts as invalidated.
     */
    override fun isAdInvalidated(): Boolean {
        return if (expirationDelay > 0) {
            isAdExpiration.get()
        } else {
            false
        }
    }

    override fun isLoaded(): Boolean {
        return fullScreenAd != null
    }

    override fun onAdError(error: GfpError) {
        NasLogger.w(
            LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode, error.errorSubCode, error.errorMessage
        )

        // Any error from the ad also runs the activity-side teardown.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // A missing elapsed_time extra is reported as INVALID_ELAPSED_TIME.
                adClosed(adEvent.extra["elapsed_time"]?.toLong() ?: INVALID_ELAPSED_TIME)
                releaseActivity()
            }
            AdEventType.FULL_SCREEN_AD_IMPRESSION -> {
                adViewableImpression()
            }
            AdEventType.FULL_SCREEN_AD_START -> {
                adStarted()
            }
            AdEventType.AD_CLICKED -> {
                adClicked()
            }
            AdEventType.FULL_SCREEN_AD_COMPLETE -> {
                //no-op
            }
            else -> {
                // Event types not listed above are logged and otherwise ignored.
                NasLogger.d(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
                return
            }
        }
    }

    @VisibleForTesting
    internal fun releaseActivity() {

        // Each stage is guarded on its own, so a failure in one stage does not skip the others. On
        // a second call activityRef is already null, so the receiver is not unregistered twice.
        kotlin.runCatching {
            fullScreenAd?.destroyResources()
            fullScreenAd?.destroy()
        }

        kotlin.runCatching {
            activityRef?.get()?.unregisterReceiver(receiver)
        }

        try {
            // The channel id is removed from the registry before the close broadcast is sent. The
            // finally block drops the activity reference even if either step throws.
            FullScreenAd.unregisterAd(receiveChannelId)
            sendCloseBroadcast()
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            activityRef?.clear()
            activityRef = null
        }
    }

    /**
     * Returns false and reports INTERSTITIAL_RENDERING_ERROR if the activity is already destroyed
     * or any show step throws. It returns false without a new error when the base check fails.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity): Boolean {
        if (super.showAd(activity).not()) return false

        val actualActivity = if (!activity.isDestroyed) {
            activity
        } else {
            null
        }
        actualActivity ?: run {
            adError(
                GfpError.create(
                    GfpErrorType.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Null activity."
                )
            )
            return false
        }

        activityRef = WeakReference(actualActivity)

        return runCatching {
            val orientation = DeviceUtils.getActivityInfoOrientation(actualActivity)

            //registerReceiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The receiver is registered on this activity rather than the application context,
                // so releaseActivity must unregister it through the same activity. On Android 13
                // and later it is not exported, so only in-app broadcasts reach it.
                actualActivity.registerReceiver(receiver, receiver?.intentFilter,
                    Context.RECEIVER_NOT_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                actualActivity.registerReceiver(receiver, receiver?.intentFilter)
            }

            val intent = FullScreenActivity.create(actualActivity)
            // The activity receives the same channel id that the receiver and the ad registry use.
            intent.putExtra("gfp_receive_channel_id", receiveChannelId)

            orientation?.let {
                intent.putExtra("gfp_orientation", it)
            }
            adCallId?.let {
                intent.putExtra("gfp_ad_call_id", it)
            }

            // fullScreenAd!! throws if show is called before a successful load. runCatching
            // catches that and reports it as a rendering error. The ad is registered before the
            // activity is started.
            FullScreenAd.registerAd(receiveChannelId, fullScreenAd!!, getClickHandler())

            FullScreenActivity.start(actualActivity, intent)
            true
        }.getOrElse {
            // Any exception during show becomes a rendering error, using its message or "Failed to
            // show" when the message is null.
            adError(
                GfpError.create(
                    GfpErrorType.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    it.message ?: "Failed to show"
                )
            )
            false
        }
    }

    /**
     * View capture for the debugger happens only while GfpAdDebugger is enabled.
     */
    override fun shouldCaptureViewForDebugger(): Boolean {
        return GfpAdDebugger.isEnabled()
    }
}
