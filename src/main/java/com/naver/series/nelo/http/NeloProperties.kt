/*
 * A serializable record of project name, version, platform and device model, kept as private
 * constructor properties.
 */
package com.naver.series.nelo.http

import kotlinx.serialization.Serializable

@Serializable
data class NeloProperties(
    private val projectName: String,
    private val projectVersion: String,
    private val platform: String,
    private val deviceModel: String
)
