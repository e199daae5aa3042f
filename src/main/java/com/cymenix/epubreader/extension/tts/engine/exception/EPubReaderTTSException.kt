/*
 * Open internal base exception whose message overrides Throwable's and is passed to Exception.
 */
package com.cymenix.epubreader.extension.tts.engine.exception

internal open class EPubReaderTTSException(
    override val message: String?,
) : Exception(message)
