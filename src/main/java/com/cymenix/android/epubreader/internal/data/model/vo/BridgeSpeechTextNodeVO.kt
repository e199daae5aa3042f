/*
 * Serializable speech text node: five integer fields plus its text and CFI string, immutable once
 * built.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeSpeechTextNodeVO(
    val ci: Int,
    val si: Int,
    val pi: Int,
    val ni: Int,
    val nt: Int,
    val t: String,
    val cfi: String,
)
