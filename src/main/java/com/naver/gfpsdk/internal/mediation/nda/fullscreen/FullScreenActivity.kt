/*
 * Hosts a full-screen ad chosen by a channel id from the launching intent, and reports its
 * lifecycle through broadcasts limited to this package and tagged with that id under
 * GFP_FULL_SCREEN_AD_KEY. onCreate reads the extras, makes the window full screen, registers the
 * close receiver, renders the FullScreenAd entry stored under the same id and broadcasts
 * ready_to_show. onDestroy unregisters the receiver and the entry and broadcasts destroy. Window
 * focus changes and pause and resume become shown and hidden broadcasts, with isFocused deciding
 * which callback sends each one.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.util.DeviceUtils
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.mediation.nda.R
import java.io.File

class FullScreenActivity : AppCompatActivity() {

    /**
     * Starts true, so on launch onResume broadcasts shown and the later onWindowFocusChanged(true)
     * returns early without sending it again.
     */
    private var isFocused: Boolean = true
    private var captureContainer: View? = null
    private var captureRunnable: Runnable? = null
    private var adCallId: String? = null

    /**
     * Empty when the launching intent carries no channel id.
     */
    @VisibleForTesting
    internal var receiveChannelId: String = ""

    /**
     * INVALID_ORIENTATION means no orientation was requested, and setOrientation then locks the
     * current one.
     */
    @VisibleForTesting
    internal var orientation: Int = INVALID_ORIENTATION

    @VisibleForTesting
    internal val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the activity whose channel id matches the broadcast finishes, so other
            // instances ignore the close.
            if (intent?.getStringExtra("GFP_FULL_SCREEN_AD_KEY") == receiveChannelId) {
                NasLogger.v(LOG_TAG, "closeReceiver onReceive - finishing activity")
                finish()
            }
        }
    }

    companion object {
        const val GFP_RECEIVE_CHANNEL_ID: String = "gfp_receive_channel_id"
        const val GFP_ORIENTATION: String = "gfp_orientation"
        const val GFP_AD_CALL_ID: String = "gfp_ad_call_id"

        private const val LOG_TAG = "FullScreenActivity"
        private const val AD_FORMAT_NAME = "FullScreen"
        private const val INVALID_ORIENTATION = Int.MIN_VALUE

        /**
         * Returns a bare intent, and the caller adds the channel id, orientation and ad call id
         * extras before start.
         */
        @JvmStatic
        fun create(activity: Activity) =
            Intent(activity, FullScreenActivity::class.java)

        fun start(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    private fun broadcastAction(action: String, extraMap: Map<String, Parcelable>? = null) {
        val intent = Intent(action)
        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
        extraMap?.forEach {
            intent.putExtra(it.key, it.value)
        }
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(packageName)
        NasLogger.v(LOG_TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    /**
     * Does not call super, so the back key does not finish the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        NasLogger.v(LOG_TAG, "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new Configuration as a Parcelable extra under gfp_new_config.
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.config_change", mapOf("gfp_new_config" to newConfig))
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read first because setFullScreen needs orientation, and the receiver and
        // the ad lookup need the channel id.
        receiveChannelId = intent.getStringExtra(GFP_RECEIVE_CHANNEL_ID) ?: ""
        orientation = intent.getIntExtra(GFP_ORIENTATION, INVALID_ORIENTATION)
        adCallId = intent.getStringExtra(GFP_AD_CALL_ID)
        setFullScreen()
        registerCloseReceiver()
        val fullScreenAd = FullScreenAd.getAdEntry(receiveChannelId)
        // When no entry is stored under the id, nothing is rendered, but ready_to_show is still
        // broadcast.
        if (fullScreenAd != null) {
            fullScreenAd.fullScreenAd.render(this, fullScreenAd.clickHandler)
        }
        // Runs after render so the ad container can be found by id.
        captureAdViewForDebugger()
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        NasLogger.v(LOG_TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    override fun onDestroy() {
        // Cancels any pending debugger capture before the references are cleared.
        captureContainer?.removeCallbacks(captureRunnable)
        captureContainer = null
        captureRunnable = null
        // unregisterReceiver throws if the receiver is not registered, and that error is ignored
        // here so teardown continues.
        try {
            unregisterReceiver(closeReceiver)
        } catch (ignore: Throwable) {
        }
        FullScreenAd.unregisterAd(receiveChannelId)
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.destroy")
        // Clears the orientation request made in setOrientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Sends hidden here only when focus was already lost; otherwise onWindowFocusChanged
        // reports the change.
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
        if (isFocused == hasFocus) {
            return
        }
        isFocused = hasFocus
        if (hasFocus) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    /**
     * Returns early when there is no ad call id, the debugger is disabled, or the container is
     * missing, and keeps the returned runnable so onDestroy can remove it.
     */
    private fun captureAdViewForDebugger() {
        val adCallId = adCallId ?: return
        if (!GfpAdDebugger.isEnabled()) return
        val container = findViewById<View>(R.id.gfp__ad__fullscreen_ad_container) ?: return
        captureContainer = container
        val cacheDir: File = cacheDir
        captureRunnable = GfpAdDebugger.captureAdView(container, adCallId, cacheDir, AD_FORMAT_NAME)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerCloseReceiver() {
        val intentFilter = IntentFilter("com.naver.gfpsdk.nda.fullscreen.close")
        // On API 33 and above the receiver is registered as not exported, so other apps cannot
        // deliver the close action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(closeReceiver, intentFilter)
        }
    }

    private fun setFullScreen() {
        // An orientation failure is logged and ignored so the rest of the window setup still runs.
        try {
            setOrientation()
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to set orientation: ${e.message}")
        }
        supportActionBar?.hide()
        // From API 30 the insets controller hides the system bars, lets them reappear briefly on
        // swipe, and lets content extend into short-edge display cutouts; older versions use the
        // legacy visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    private fun setOrientation() {
        // In multi-window mode no orientation is requested at all.
        if (isInMultiWindowMode) {
            NasLogger.w(LOG_TAG, "Skip orientation setting in multi window mode")
            return
        }
        if (orientation != INVALID_ORIENTATION) {
            DeviceUtils.setRequestedOrientation(this, orientation)
        } else {
            // Locks whatever orientation the device is in at that moment.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }
}
