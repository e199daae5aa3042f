package com.naver.series.nelo.http

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Writes one log record per call: the message, the user it concerns, its level and the app
 * properties given at construction. No collector address is configured in this app, so the
 * record goes to the app log.
 */
class NeloHttpClient(private val properties: NeloProperties) {

    private val propertiesJson: String by lazy { Json.encodeToString(properties) }

    fun log(message: String, userId: String, level: LogLevel) {
        val record = "[$level] userId=$userId $message $propertiesJson"
        if (level >= LogLevel.WARN) Timber.w(record) else Timber.i(record)
    }
}
