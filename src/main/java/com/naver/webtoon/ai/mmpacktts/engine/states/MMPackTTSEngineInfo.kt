/*
 * Immutable record of engine identity and capabilities; equality compares every property.
 */
package com.naver.webtoon.ai.mmpacktts.engine.states

data class MMPackTTSEngineInfo(
    val engineName: String,
    val engineVersion: String,
    val supportedLanguages: List<String>,
    val sdkVersion: Int,
    val generatorType: String,
)
