/*
 * Wraps another exception by copying only its message, not its cause or stack trace.
 */
package com.cymenix.epubreader.extension.tts.engine.exception

internal class PlayerEngineErrorInSetupException(internalException: Exception) :
    IllegalStateException(internalException.message)
