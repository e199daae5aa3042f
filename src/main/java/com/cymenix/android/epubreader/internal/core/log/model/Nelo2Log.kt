/*
 * Holds one log record as sixteen string fields, marked for kotlinx.serialization so the whole
 * record can be encoded or decoded in one step.
 */
package com.cymenix.android.epubreader.internal.core.log.model

import kotlinx.serialization.Serializable

/**
 * The private properties are still serialized; with no defaults or nulls, decoding fails if any
 * field is missing.
 */
@Serializable
internal data class Nelo2Log(
    private val projectName: String,
    private val projectVersion: String,
    private val platform: String,
    private val locale: String,
    private val deviceModel: String,
    private val webviewPackage: String,
    private val webviewVersion: String,
    private val windowSize: String,
    private val appId: String,
    private val logLevel: String,
    private val body: String,
    private val sessionId: String,
    private val errorCode: String,
    private val location: String,
    private val deviceScreenSize: String,
    private val domSize: String
)
