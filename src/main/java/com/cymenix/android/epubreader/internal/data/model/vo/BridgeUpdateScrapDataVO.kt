package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

/**
 * Scrap object data received as json through the bridge
 *
 * @property type scrap type
 * @property cfiInfo epub cfi info
 * @property text scrap text data
 * @property descText description text
 * @property nbooksUri nbooks uri
 * @property nbooksUriDescText description text of the nbooks uri
 * @property tocIndex table of contents index
 */
@Serializable
internal data class BridgeUpdateScrapDataVO(
    val type: Type,
    val cfiInfo: CfiInfo,
    val text: String,
    val descText: String?,
    val nbooksUri: String?,
    val nbooksUriDescText: String?,
    val tocIndex: Int?,
) {

    /**
     * The cfi string is required, while its type may be null.
     */
    @Serializable
    internal data class CfiInfo(
        val cfi: String,
        val type: String?,
    )

    @Serializable
    internal enum class Type {
        /**
         * Decoded by constant name, so bridge JSON must match these exact strings; renaming a
         * constant or receiving an unlisted value makes decoding fail.
         */
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }
}
