/*
 * Opens the ad debugger screen and hosts its main fragment. open first checks that the debugger is
 * enabled and may put a release-build confirmation dialog in front. It then hands over to launch,
 * which picks an event id and starts this activity with that id as an intent extra.
 * onCreateContent reads the extra back and passes it to GfpAdDebuggerMainFragment, and onDestroy
 * clears the logs DebugLogger has loaded.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.naver.ads.NasLogger
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerBaseActivity
import com.naver.gfpsdk.internal.debugger.utils.ContextUtils

internal open class GfpAdDebuggerMainActivity : GfpAdDebuggerBaseActivity() {

    companion object {

        private const val EVENT_ID_EXTRA = "EVENT_ID"

        /**
         * Entry point for showing the debugger; mayEventId may be null, and launch then falls back
         * to the latest event. Any Throwable from the checks, the dialog or the launch is caught
         * and only logged at debug level, so a failure here does not reach the caller.
         */
        fun open(context: Context, mayEventId: String?) {
            try {
                if (!GfpAdDebugger.isEnabled()) {
                    NasLogger.i(
                        "GfpAdDebuggerMainActivity",
                        "Ad Debugger is disabled. To use it, call AdDebugger.enable()."
                    )
                    return
                }
                // The confirmation dialog is shown only when Gfp.Build.debug is false and the
                // activation source is CODE. In every other case the screen opens directly.
                if (!Gfp.Build.debug && GfpAdDebugger.activationSource == GfpAdDebugger.ActivationSource.CODE) {
                    showReleaseWarning(context, mayEventId)
                } else {
                    launch(context, mayEventId)
                }
            } catch (e: Throwable) {
                NasLogger.d(
                    "GfpAdDebuggerMainActivity",
                    "failed to open Ad Debugger: %s",
                    e,
                )
            }
        }

        /**
         * The dialog needs an Activity to host it. If the context resolves to none, or to one that
         * is finishing, the warning is skipped and the screen opens at once. Cancel only dismisses
         * the dialog.
         */
        private fun showReleaseWarning(context: Context, mayEventId: String?) {
            val activity = ContextUtils.findActivity(context)
            if (activity == null || activity.isFinishing) {
                launch(context, mayEventId)
                return
            }
            AlertDialog.Builder(activity)
                .setTitle("Warning")
                .setMessage("AdDebugger is enabled in a RELEASE build. This is intended for development only.")
                .setPositiveButton("Continue") { _, _ ->
                    launch(context, mayEventId)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        fun launch(context: Context, mayEventId: String?) {
            // Without an explicit id, open the most recent ad call event.
            val resolvedId = mayEventId ?: run {
                val events = DebugLogger.getAllAdCallEvents()
                // Keeps the event with the largest timeMillis. The compare is strict, so on a tie
                // the earlier event in the list stays: for times 5, 9, 9 the first 9 wins. With no
                // events, latest stays null, the loop body does not run and the extra is put as
                // null.
                var latest = events.firstOrNull()
                for (event in events) {
                    if (latest!!.timeMillis < event.timeMillis) {
                        latest = event
                    }
                }
                latest?.adCallId
            }
            ContextUtils.startActivityFromContext(
                context,
                Intent(context, GfpAdDebuggerMainActivity::class.java).apply {
                    putExtra(EVENT_ID_EXTRA, resolvedId)
                }
            )
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        val eventId = intent.getStringExtra(EVENT_ID_EXTRA)
        supportFragmentManager.beginTransaction()
            .replace(R.id.gfp__ad__debugger_fragment_container, GfpAdDebuggerMainFragment(eventId))
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of this activity, configuration changes included, so the loaded
        // logs do not outlive the screen instance.
        DebugLogger.clearLoadedLogs()
    }
}
