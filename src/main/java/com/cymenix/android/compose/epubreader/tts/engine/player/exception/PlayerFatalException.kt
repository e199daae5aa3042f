/*
 * Player error with a default message and an optional wrapped cause.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.exception

class PlayerFatalException(
    message: String = "Fatal Exception",
    cause: Throwable? = null
) : Exception(message, cause)
