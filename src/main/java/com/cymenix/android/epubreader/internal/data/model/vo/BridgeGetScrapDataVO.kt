/*
 * Holds one scrap entry (a bookmark, highlight or memo) with its CFI location, its text and
 * optional extra fields, and is serializable through kotlinx.serialization.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeGetScrapDataVO(
    val position: String?,
    val type: Type,
    val cfiInfo: CfiInfo,
    val nbooksUri: String?,
    val text: String,
    val descText: String?,
    val nbooksUriText: String?,
    val progress: Float?,
    val tocName: String?,
) {
    /**
     * By default a type value is decoded by its exact constant name, so any other string fails
     * deserialization.
     */
    @Serializable
    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }

    @Serializable
    internal data class CfiInfo(
        val cfi: String,
        // type 없는 케이스도 커버합니다.
        val type: String? = null,
    )
}
