/*
 * Opens the cached-ad detail screen for one ad unit. `launch` packs the ad unit id and an optional
 * file name into Intent extras, and `onCreateContent` reads them back and hands them to a host
 * fragment placed in the fragment container.
 */
package com.naver.gfpsdk.internal.debugger.ui.cachedads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerBaseActivity
import com.naver.gfpsdk.internal.debugger.utils.ContextUtils

internal class GfpAdDebuggerCachedAdDetailActivity : GfpAdDebuggerBaseActivity() {
    companion object {
        private const val EXTRA_KEY_AD_UNIT_ID = "AD_UNIT_ID"
        private const val EXTRA_KEY_TARGET_FILE_NAME = "TARGET_FILE_NAME"

        fun launch(context: Context, adUnitId: String, targetFileName: String? = null) {
            // While the debugger is disabled, `launch` returns without building or starting any
            // Intent.
            if (!GfpAdDebugger.isEnabled()) return

            Intent(context, GfpAdDebuggerCachedAdDetailActivity::class.java).apply {
                putExtra(EXTRA_KEY_AD_UNIT_ID, adUnitId)
                // The file name extra is written only when non-null, so `getStringExtra` yields
                // null for it when it was omitted.
                targetFileName?.let { putExtra(EXTRA_KEY_TARGET_FILE_NAME, it) }
                ContextUtils.startActivityFromContext(context, this)
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        val adUnitId = intent.getStringExtra(EXTRA_KEY_AD_UNIT_ID)
        val targetFileName = intent.getStringExtra(EXTRA_KEY_TARGET_FILE_NAME)

        // Each run of `onCreateContent` swaps a new host fragment, built from the current extras,
        // into the container.
        supportFragmentManager.beginTransaction().replace(
            R.id.gfp__ad__debugger_fragment_container,
            GfpAdDebuggerCachedAdDetailHostFragment(adUnitId, targetFileName)
        ).commit()
    }
}
