/*
 * Gives every debugger screen the same setup. The base context is replaced by the one
 * ContextUtils.createNightContext builds, and the shared fragment host layout is inflated with an
 * insets listener and set as the content view. Subclasses then fill that layout by overriding
 * onCreateContent.
 */
package com.naver.gfpsdk.internal.debugger.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.utils.ContextUtils
import com.naver.gfpsdk.internal.debugger.utils.ViewUtils

/**
 * Base activity for GFP AD debugger activities
 */
internal open class GfpAdDebuggerBaseActivity : FragmentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtils.createNightContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater
            .inflate(R.layout.gfp__ad__debugger_fragment_host_activity, null)
            .also {
                ViewUtils.installInsetsListener(it)
                setContentView(it)
            }
        // Runs last so subclasses can already find the fragment container inside the content view.
        onCreateContent(savedInstanceState)
    }

    // Called once the host layout has been set as the content view.
    protected open fun onCreateContent(savedInstanceState: Bundle?) = Unit
}
