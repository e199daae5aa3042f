/*
 * Module-internal Exception subtype that requires a message and attaches no cause.
 */
package com.cymenix.epubreader.extension.tts.engine.player.exception

internal class PlayerException(message: String) : Exception(message)
