/*
 * Shows a full-screen ad and reports its lifecycle to the app through broadcasts limited to this
 * app's package. A caller builds the launch Intent with create, adds the channel id and an
 * optional orientation as extras, and passes it to start. onCreate reads those extras, applies
 * immersive settings, passes itself to FullScreenAd and announces it is ready. Later callbacks
 * broadcast shown, hidden, configuration-change and destroy events, each tagged with the channel
 * id. onPause, onResume and onWindowFocusChanged share isFocused to decide which visibility event
 * to send.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.naver.ads.util.DimensionUtils
import common.ApplicationContextProvider
import common.Logger

class FullScreenActivity : AppCompatActivity() {
    /**
     * Starts true, so the first onResume sends shown before any focus callback arrives, while
     * onPause sends hidden only after focus has been lost.
     */
    private var isFocused = true

    internal var receiveChannelId = ""
    internal var orientation = INVALID_ORIENTATION

    companion object {
        private const val LOG_TAG = "FullScreenActivity"
        /**
         * Marks that no orientation extra was given, since getIntExtra returns this default when
         * the key is absent.
         */
        private const val INVALID_ORIENTATION = Int.MIN_VALUE

        const val GFP_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"
        const val GFP_ORIENTATION = "gfp_orientation"

        @JvmStatic
        fun create(activity: Activity): Intent {
            return Intent(activity, FullScreenActivity::class.java).apply {
                // setFlags replaces any flags already on the Intent, so the result carries only
                // FLAG_ACTIVITY_NEW_TASK.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun start(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    private fun broadcastAction(action: String, extraMap: Map<String, Parcelable>? = null) {
        val intent = Intent(action)
        // Receivers get the channel id under this key, which is empty when the launch Intent had
        // no channel extra.
        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
        extraMap?.forEach {
            intent.putExtra(it.key, it.value)
        }
        // Setting the package delivers the broadcast only to receivers in this application.
        intent.setPackage(ApplicationContextProvider.getContext().packageName)
        Logger.info(LOG_TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    private fun setFullScreen() {
        // Without an orientation extra, the screen is locked to its current orientation instead of
        // following the device.
        if (orientation != INVALID_ORIENTATION) {
            DimensionUtils.setScreenOrientation(this@FullScreenActivity, orientation)
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }

        supportActionBar?.hide()

        // API 30 and later hide the system bars through the insets controller, and a swipe shows
        // them briefly. Older versions use the deprecated visibility flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            WindowCutoutHelper.setLayoutInDisplayCutoutMode(window.attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        } else {
            val flags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            window.decorView.systemUiVisibility = flags
        }
    }

    // Back navigation is ignored; the press is only logged.
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        Logger.info(LOG_TAG, "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        broadcastAction(
            "com.naver.gfpsdk.nda.fullscreen.config_change",
            mapOf("gfp_new_config" to newConfig)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveChannelId = intent.getStringExtra(GFP_RECEIVE_CHANNEL_ID) ?: ""
        orientation = intent.getIntExtra(GFP_ORIENTATION, INVALID_ORIENTATION)
        setFullScreen()
        // The activity is passed on before ready_to_show is sent, so the ready event comes after
        // FullScreenAd has received this activity.
        FullScreenAd.updateActivity(this@FullScreenActivity)
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        Logger.info(LOG_TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    override fun onDestroy() {
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.destroy")
        // Clears the orientation request set in setFullScreen before the activity is destroyed.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (!isFocused) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFocused) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A report of the same focus state again sends nothing, so shown or hidden goes out here
        // only when focus actually flips.
        if (isFocused == hasFocus) return
        isFocused = hasFocus
        if (hasFocus) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }
}
