/*
 * Internal IllegalStateException subtype whose optional message defaults to null.
 */
package com.cymenix.epubreader.extension.tts.engine.exception

internal class PlayerEngineErrorInPlayingException(message: String? = null) :
    IllegalStateException(message)
