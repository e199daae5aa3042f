/*
 * Builds a context whose night-mode setting follows the SDK's resolved theme. It also walks a
 * context's wrapper chain to find an Activity. When no Activity is found, activities are started
 * as a new task.
 */
package com.naver.gfpsdk.internal.debugger.utils

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.ResolvedTheme

internal object ContextUtils {
    fun createNightContext(base: Context): Context {
        val nightMode = when (GfpSdk.getSdkProperties().theme.resolvedTheme) {
            ResolvedTheme.DARK -> Configuration.UI_MODE_NIGHT_YES
            ResolvedTheme.LIGHT -> Configuration.UI_MODE_NIGHT_NO
            // SYSTEM sets the night bits to undefined instead of copying the device's current
            // night value.
            ResolvedTheme.SYSTEM -> Configuration.UI_MODE_NIGHT_UNDEFINED
        }
        // The configuration is copied, so the base context's resources keep their own
        // configuration.
        val config = Configuration(base.resources.configuration)
        // Replace only the night-mode bits, keeping the rest of the UI mode.
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or nightMode
        return base.createConfigurationContext(config)
    }

    fun findActivity(context: Context?): Activity? {
        return when {
            context is Activity -> context
            // Application and Service can be ContextWrappers too, so the search stops at them
            // before unwrapping and reports no Activity.
            context is Application || context is Service -> null
            // Unwraps one layer per call until it reaches an Activity, a stopping type or a
            // context that is not a wrapper.
            context is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    fun hasActivity(context: Context?): Boolean = findActivity(context) != null

    fun startActivityFromContext(context: Context, intent: Intent) {
        if (!hasActivity(context)) {
            // Starting an activity from a context with no Activity in its chain requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
