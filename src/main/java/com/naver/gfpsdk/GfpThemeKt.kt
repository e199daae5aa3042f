/*
 * Decides whether a ResolvedTheme is dark: LIGHT and DARK are fixed, while SYSTEM checks the night
 * bits of the context's uiMode and yields false when the configuration is null.
 */
package com.naver.gfpsdk

import android.content.Context
import android.content.res.Configuration

internal fun ResolvedTheme.isDarkTheme(context: Context): Boolean {
    return when (this) {
        ResolvedTheme.LIGHT -> false
        ResolvedTheme.DARK -> true
        ResolvedTheme.SYSTEM -> {
            val configuration: Configuration? = context.resources.configuration
            configuration != null &&
                    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
    }
}
