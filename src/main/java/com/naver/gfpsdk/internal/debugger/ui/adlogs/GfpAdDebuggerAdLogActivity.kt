/*
 * Opens the ad log screen for one event. start puts the event id in the EVENT_ID extra. After the
 * base activity has set its host layout, onCreateContent reads the id back and places a pager host
 * fragment for it in the container.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerBaseActivity
import com.naver.gfpsdk.internal.debugger.utils.ContextUtils

internal open class GfpAdDebuggerAdLogActivity : GfpAdDebuggerBaseActivity() {
    companion object {
        fun start(context: Context, eventId: String?) {
            // Does nothing while the debugger is disabled, so no screen opens.
            if (GfpAdDebugger.isEnabled().not())
                return

            Intent(context, GfpAdDebuggerAdLogActivity::class.java)
                .apply {
                    putExtra(
                        "EVENT_ID",
                        eventId
                    )
                }
                .also { ContextUtils.startActivityFromContext(context, it) }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Null when start was given a null id or the extra is absent.
        val eventId = intent.getStringExtra("EVENT_ID")
        // replace keeps at most one fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.gfp__ad__debugger_fragment_container,
                GfpAdDebuggerAdLogPagerHostFragment(eventId),
            )
            .commit()
    }
}
