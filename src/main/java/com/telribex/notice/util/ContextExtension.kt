package com.telribex.notice.util

import android.content.Context
import android.content.res.Configuration
import com.telribex.notice.main.NoticeConfigHolder
import java.util.Locale

/**
 * Returns a new context resolving resources in the configured notice language; the receiver keeps
 * its own locale.
 */
internal fun Context.createLocalizedContext(): Context {
    val locale = toLocale(NoticeConfigHolder.requireConfig().language)
    // Copy first, so setLocale changes only this copy and not the receiver's live resources
    // configuration.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config)
}

// Maps the configured language tag to a Locale; unknown tags are used as a plain language code.
private fun toLocale(language: String): Locale =
    when (language.lowercase()) {
        "zh-hant", "zh-tw" -> Locale.TRADITIONAL_CHINESE
        "zh-hans", "zh-cn" -> Locale.SIMPLIFIED_CHINESE
        "es-es" -> Locale("es", "ES")
        "pt-pt" -> Locale("pt", "PT")
        else -> Locale(language)
    }
