/*
 * Collects an optional font filter and logger through a receiver lambda and builds a
 * SystemTTSFontProvider from them. By default every font passes and nothing is logged.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine.system

import android.content.Context

class SystemTTSFontProviderBuilder(
    private val context: Context
) {
    companion object {
        /**
         * Applies the lambda to a fresh builder, so any setting it leaves alone keeps its default.
         */
        fun create(
            context: Context,
            lambda: SystemTTSFontProviderBuilder.() -> Unit
        ): SystemTTSFontProvider {
            return SystemTTSFontProviderBuilder(context)
                .apply(lambda)
                .build()
        }
    }

    private var filter: ((SystemTTSFont) -> Boolean) = { true }
    private var logger: ((Int, String, String) -> Unit)? = null

    fun setLogger(lambda: (Int, String, String) -> Unit) {
        logger = lambda
    }

    fun setFilter(lambda: (SystemTTSFont) -> Boolean) {
        filter = lambda
    }

    fun build(): SystemTTSFontProvider {
        return SystemTTSFontProvider(context, filter, logger)
    }
}
