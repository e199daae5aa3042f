/*
 * Exposes one static composition local for the client logger under three names; reading it with no
 * provider in scope throws IllegalStateException.
 */
package com.naver.series.common.ui.compose.logger

import androidx.compose.runtime.staticCompositionLocalOf
import com.naver.series.analytics.external.core.ClientLogger

val clientLoggerLocal = staticCompositionLocalOf<ClientLogger> { emptyClientLogger() }

private fun emptyClientLogger(): ClientLogger =
    throw IllegalStateException("empty logger")

val getClientLoggerLocal get() = clientLoggerLocal

val LocalClientLogger get() = clientLoggerLocal
