/*
 * Listens for full-screen ad lifecycle broadcasts and forwards each one to a
 * FullScreenActivityListener. An intent is acted on only when its channel extra equals this
 * receiver's channel id, so several receivers can share the same action names without crossing
 * over. The five actions in intentFilter map one-to-one onto listener callbacks, with the
 * configuration change also carrying a Configuration extra.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

internal class FullScreenBroadcastReceiver(
    private val adListener: FullScreenActivityListener,
    private val receiveChannelId: String = ""
) : BroadcastReceiver() {

    companion object {
        const val KEY_RECEIVE_CHANNEL = "GFP_FULL_SCREEN_AD_KEY"
        const val KEY_GFP_NEW_CONFIG = "gfp_new_config"
    }

    internal var intentFilter = IntentFilter().apply {
        addAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        addAction("com.naver.gfpsdk.nda.fullscreen.config_change")
        addAction("com.naver.gfpsdk.nda.fullscreen.shown")
        addAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        addAction("com.naver.gfpsdk.nda.fullscreen.destroy")
    }

    /**
     * Because receiveChannelId is non-null, an intent that lacks the channel extra never matches
     * and is dropped.
     */
    @VisibleForTesting
    internal fun checkReceiveChannelId(intent: Intent): Boolean =
        receiveChannelId == intent.getStringExtra(KEY_RECEIVE_CHANNEL)

    override fun onReceive(context: Context?, intent: Intent?) {
        val receiveIntent = intent ?: return
        if (!checkReceiveChannelId(receiveIntent)) return

        when (receiveIntent.action) {
            "com.naver.gfpsdk.nda.fullscreen.ready_to_show" ->
                adListener.onAdReadyToStart()

            "com.naver.gfpsdk.nda.fullscreen.shown" ->
                adListener.onAdShown()

            "com.naver.gfpsdk.nda.fullscreen.hidden" ->
                adListener.onAdHidden()

            "com.naver.gfpsdk.nda.fullscreen.destroy" ->
                adListener.onAdDestroyed()

            "com.naver.gfpsdk.nda.fullscreen.config_change" -> {
                // On API 33 and above the typed getter is used; older versions use the deprecated
                // getter with a safe cast, so a missing or non-Configuration extra reaches the
                // listener as null.
                adListener.onConfigurationChanged(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        receiveIntent.getParcelableExtra(KEY_GFP_NEW_CONFIG, Configuration::class.java)
                    else @Suppress("deprecation")
                        receiveIntent.getParcelableExtra(KEY_GFP_NEW_CONFIG) as? Configuration
                )
            }

            else -> NasLogger.d(
                "FullScreenBroadcastReceiver",
                "No target action - ${receiveIntent.action}"
            )
        }
    }
}
