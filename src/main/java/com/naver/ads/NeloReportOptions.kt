/*
 * Immutable bundle of reporting settings; extras default to an empty map.
 */
package com.naver.ads

public data class NeloReportOptions(
    val neloTextToken: String,
    val projectVersion: String,
    val basePackages: Set<String>,
    val extras: Map<String, String> = emptyMap(),
    val neloUrl: String = "https://logs.example/collect",
)
