/*
 * Groups an optional text string with optional prev and next lists of strings.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

internal data class BridgeGetParagraphVO(
    val text: String?,
    val prev: List<String>?,
    val next: List<String>?,
)
