/*
 * Receives the full screen ad's lifecycle broadcasts and forwards each one to a
 * FullScreenActivityListener. The filter built here lists five actions. A sender must put the
 * matching channel id in the KEY_RECEIVE_CHANNEL extra, and onReceive drops any intent whose id
 * differs, so receivers on different channels ignore each other's broadcasts. A configuration
 * change carries its new Configuration in the KEY_GFP_NEW_CONFIG extra.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import ud.Logger

class FullScreenBroadcastReceiver(
    private val adListener: FullScreenActivityListener,
    private val receiveChannelId: String = ""
) : BroadcastReceiver() {

    /**
     * These are the same five strings that onReceive matches, so adding an action means adding it
     * in both places.
     */
    internal var intentFilter = IntentFilter().apply {
        addAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        addAction("com.naver.gfpsdk.nda.fullscreen.config_change")
        addAction("com.naver.gfpsdk.nda.fullscreen.shown")
        addAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        addAction("com.naver.gfpsdk.nda.fullscreen.destroy")
    }

    /**
     * An intent without the extra reads null here, and null never equals the non-null
     * receiveChannelId.
     */
    internal fun checkReceiveChannelId(intent: Intent): Boolean {
        return receiveChannelId == intent.getStringExtra(KEY_RECEIVE_CHANNEL)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            if (!checkReceiveChannelId(intent)) return

            when (intent.action) {
                "com.naver.gfpsdk.nda.fullscreen.ready_to_show" -> {
                    adListener.onAdReadyToStart()
                }
                "com.naver.gfpsdk.nda.fullscreen.config_change" -> {
                    // From Android 13 the typed getParcelableExtra is used. Older versions read an
                    // untyped Parcelable and cast it with as?, so a wrong type becomes null, and
                    // the listener gets that null as it is.
                    val newConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(KEY_GFP_NEW_CONFIG, Configuration::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(KEY_GFP_NEW_CONFIG) as? Configuration
                    }
                    adListener.onConfigurationChanged(newConfig)
                }
                "com.naver.gfpsdk.nda.fullscreen.hidden" -> {
                    adListener.onAdHidden()
                }
                "com.naver.gfpsdk.nda.fullscreen.shown" -> {
                    adListener.onAdShown()
                }
                "com.naver.gfpsdk.nda.fullscreen.destroy" -> {
                    adListener.onAdDestroyed()
                }
                else -> {
                    // Each of the five filter actions has its own branch, so only an action
                    // outside them ends here; it is logged and no listener method is called.
                    Logger.e(TAG, "No target action - ${intent.action}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "FullScreenBroadcastReceiver"

        const val KEY_RECEIVE_CHANNEL = "GFP_FULL_SCREEN_AD_KEY"
        const val KEY_GFP_NEW_CONFIG = "gfp_new_config"
    }
}
