/*
 * Public scrap record (bookmark, highlight or memo) that toBridgeModel copies field by field into
 * the bridge's ScrapBody, including the nested Cfi and Type.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

/**
 * Only type is required; the other fields default to null and stay null in the bridge body.
 */
data class WebtoonEPubScrap(
    val cfi: Cfi? = null,
    val nbooksUri: String? = null,
    val text: String? = null,
    val tocIndex: Int? = null,
    val type: Type,
) {
    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }

    data class Cfi(
        val cfi: String,
        val type: String?,
    )

    fun toBridgeModel(): EPubBridgeFunction.ScrapBody {
        return EPubBridgeFunction.ScrapBody(
            cfi = cfi?.let {
                EPubBridgeFunction.ScrapBody.Cfi(
                    cfi = it.cfi,
                    type = it.type,
                )
            },
            nbooksUri = nbooksUri,
            text = text,
            tocIndex = tocIndex,
            type = when (type) {
                Type.BOOKMARK -> EPubBridgeFunction.ScrapBody.Type.BOOKMARK
                Type.HIGHLIGHT -> EPubBridgeFunction.ScrapBody.Type.HIGHLIGHT
                Type.MEMO -> EPubBridgeFunction.ScrapBody.Type.MEMO
            },
        )
    }
}
