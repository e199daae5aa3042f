/*
 * Internal exception whose message defaults to "Fatal Exception", optionally wrapping a cause.
 */
package com.cymenix.epubreader.extension.tts.engine.player.exception

internal class PlayerFatalException(
    message: String = "Fatal Exception",
    cause: Throwable? = null
) : Exception(message, cause)
