/*
 * Signals a failure during playback and carries an optional message.
 */
package com.cymenix.android.compose.epubreader.tts.engine.exception

internal class PlayerEngineErrorInPlayingException(
    message: String?,
) : IllegalStateException(message)
