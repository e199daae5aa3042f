/*
 * Signals a setup failure by copying only the wrapped exception's message, without keeping that
 * exception as the cause.
 */
package com.cymenix.android.compose.epubreader.tts.engine.exception

internal class PlayerEngineErrorInSetupException(
    internalException: Exception,
) : IllegalStateException(internalException.message)
