/*
 * Collects an optional filter and logger through a small DSL and passes them to a new
 * SystemTTSFontProvider; without a filter every font is kept, and without a logger nothing is
 * logged.
 */
package com.cymenix.epubreader.extension.tts.engine.engine.system

import android.content.Context

class SystemTTSFontProviderBuilder(
    private val context: Context
) {
    private var filterPredicate: (SystemTTSFont) -> Boolean = {
        true
    }
    private var loggerCallback: ((Int, String, String) -> Unit)? = null

    fun filter(lambda: (SystemTTSFont) -> Boolean) {
        this.filterPredicate = lambda
    }

    fun logger(
        lambda: (Int, String, String) -> Unit
    ) {
        loggerCallback = lambda
    }

    fun build(): SystemTTSFontProvider {
        return SystemTTSFontProvider(
            context,
            filterPredicate,
            loggerCallback
        )
    }

    companion object {
        fun create(
            context: Context,
            lambda: SystemTTSFontProviderBuilder.() -> Unit
        ): SystemTTSFontProvider {
            // The lambda runs against a fresh builder, so repeated filter or logger calls keep
            // only the last value.
            return SystemTTSFontProviderBuilder(context).apply(lambda).build()
        }
    }
}
