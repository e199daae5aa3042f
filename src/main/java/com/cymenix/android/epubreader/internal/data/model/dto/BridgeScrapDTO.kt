/*
 * Serializable record of a scrap's kind, text, CFI location, table-of-contents index and URI.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.Serializable

/**
 * Decoding needs the text and tocIndex keys to be present; unlike cfiInfo, they have no defaults.
 */
@Serializable
public data class BridgeScrapDTO(
    val type: Type,
    val text: String?,
    val cfiInfo: CfiInfo? = null,
    val tocIndex: Int?,
    val nbooksUri: String? = null,
) {
    public enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }

    @Serializable
    public data class CfiInfo(
        val cfi: String,
        val type: String? = null,
    )
}
