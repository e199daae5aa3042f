/*
 * Loads and shows one rewarded ad at a time through the GFP SDK, with both steps exposed as
 * cancellable suspend functions. load builds a new manager through the injected factory and sends
 * click-through URLs to an in-app web view activity. It resumes with the ad's request id once the
 * SDK reports the ad loaded. start must follow a successful load: it replaces the listener for the
 * show phase and returns normally only if the ad completed before it was closed. The
 * rewardedAdManager field is the only shared state, and release destroys and clears it.
 */
package com.naver.series.advertisement.gfp

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpRewardedAd
import com.naver.gfpsdk.GfpRewardedAdManager
import com.naver.gfpsdk.RewardedAdListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class GFPRewardedAdvertisementManager(
    private val getAdvertiseInAppWebViewActivityIntent: (url: String) -> Intent?,
    private val adUnitId: String,
    private val rewardedAdManagerFactory: GfpRewardedAdManagerFactory
) {
    // NOTE: rewardedAdManager cannot be reused
    private var rewardedAdManager: GfpRewardedAdManager? = null

    /**
     * @param platformType Platform Type of device
     * @param versionName App version
     * @param params any additional parameters to be included
     * @return String id from the loaded ad's response info
     * @throws Exception
     */
    suspend fun load(
        context: Activity,
        platformType: String,
        versionName: String,
        params: Map<String, String> = emptyMap()
    ): String {
        return try {
            // Destroys any manager left from a previous load before building a new one, so at most
            // one exists at a time.
            release()
            rewardedAdManager = rewardedAdManagerFactory.create(
                context = context,
                adParam = AdParam.Builder()
                    .setAdUnitId(adUnitId)
                    .putCustomParams(
                        params.toMutableMap().apply {
                            // These keys are written after params is copied, so they overwrite
                            // entries with the same name; for example, appVersion=old in params
                            // becomes versionName.
                            this["platformType"] = platformType
                            this["appVersion"] = versionName
                        }
                    )
                    .build()
            )
            val manager = requireNotNull(rewardedAdManager)

            manager.setClickHandler(object : ClickHandler {
                override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean {
                    // URLs are handled in order, and the first URL that does not start with https
                    // (in any case) stops the loop with false. URLs before it have already been
                    // opened.
                    clickThroughs.forEach {
                        if (!it.startsWith("https", ignoreCase = true)) {
                            return false
                        }
                        val intent: Intent? = getAdvertiseInAppWebViewActivityIntent(it.trim())
                        try {
                            // Starting an activity from a context that is not an activity needs
                            // FLAG_ACTIVITY_NEW_TASK, and this context is typed only as Context.
                            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            Timber.w(e)
                            return false
                        }
                    }
                    return true
                }
            })

            // The listener is attached before loadAd, so the load callbacks reach this
            // continuation.
            suspendCancellableCoroutine<String> {
                manager.adListener = object : RewardedAdListener {
                    override fun onAdLoaded(ad: GfpRewardedAd) {
                        super.onAdLoaded(ad)
                        it.resume(requireNotNull(ad.responseInfo?.requestId))
                    }

                    override fun onAdFailedToLoad(ad: GfpRewardedAd, error: GfpError) {
                        super.onAdFailedToLoad(ad, error)
                        it.resumeWithException(IllegalStateException(error.errorMessage))
                    }
                }
                manager.loadAd()
            }
        } catch (e: Exception) {
            // CancellationException is an Exception, so cancellation also destroys the manager
            // before the error is rethrown.
            release()
            throw e
        }
    }

    fun release() {
        rewardedAdManager?.destroy()
        rewardedAdManager = null
    }

    /**
     * @param activity activity that shows the ad
     * @param onAdCompleted called when the ad reports completion
     * @throws Exception
     */
    suspend fun start(activity: Activity, onAdCompleted: () -> Unit) {
        try {
            suspendCancellableCoroutine<Unit> {
                // Throws if no loaded manager exists, for example when load never ran or release
                // already ran. The catch below releases and rethrows.
                val manager = requireNotNull(rewardedAdManager)
                // Replaces the listener set during load, so load's callbacks no longer reach the
                // finished continuation.
                manager.adListener = object : RewardedAdListener {
                    private var hasReward = false

                    override fun onAdCompleted(ad: GfpRewardedAd) {
                        super.onAdCompleted(ad)
                        onAdCompleted()
                        hasReward = true
                    }

                    override fun onAdClosed(ad: GfpRewardedAd) {
                        super.onAdClosed(ad)
                        // A close without an earlier completion fails the coroutine with an
                        // IllegalStateException instead of returning.
                        if (hasReward) {
                            it.resume(Unit)
                        } else {
                            it.resumeWithException(IllegalStateException("Advertisement Closed"))
                        }
                    }

                    override fun onAdFailedToShow(ad: GfpRewardedAd, error: GfpError) {
                        super.onAdFailedToShow(ad, error)
                        it.resumeWithException(IllegalStateException(error.errorMessage))
                    }
                }
                manager.showAd(activity)
            }
            // The manager is destroyed after a single show, so each start needs its own load
            // first.
            release()
        } catch (e: Exception) {
            release()
            throw e
        }
    }

    companion object
}
