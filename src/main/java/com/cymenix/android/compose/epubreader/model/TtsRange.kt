package com.cymenix.android.compose.epubreader.model

/**
 * A span of a speech node's text, start inclusive and end exclusive, as substring takes it.
 */
data class TtsRange(
    val start: Int,
    val end: Int,
)
