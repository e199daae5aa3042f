package com.naver.series.data.model.network.contents

import kotlinx.serialization.Serializable

/**
 * Properties without a default, such as write, rightsHolder and contents, must be present in the
 * JSON or decoding fails.
 */
@Serializable
class GetContentsHomeResponse internal constructor(
    val contentsNo: Int? = null,
    val contentsType: Char? = null,
    val write: Boolean,
    val isFavorite: Boolean?,
    private val contents: Contents,
    val representative: String?,
    val name: String?,
    val title: String?,
    val sections: String?,
    val level: String?,
    val authors: String?,
    val rightsHolder: Boolean,
    val isPrizeNovel: Boolean? = null,
    val seoKeywords: String? = null,
    val description: String? = null
) {

    companion object {
        /**
         * Wraps contents alone: contentsNo and contentsType stay null, write and rightsHolder
         * false, and isFavorite false rather than null.
         */
        fun of(contents: Contents): GetContentsHomeResponse {
            return GetContentsHomeResponse(
                write = false,
                isFavorite = false,
                contents = contents,
                representative = null,
                name = null,
                title = null,
                sections = null,
                level = null,
                authors = null,
                rightsHolder = false
            )
        }
    }

    /**
     * contentsNo has no default, so a payload without it fails to decode.
     */
    @Serializable
    class Contents internal constructor(
        private val contentsNo: Int
    ) {
        @Serializable
        data class RelatedContents(
            var bundleContents: Item?,
            var serialContents: Item?,
            var separatedVolumeContents: Item?,
            var mappedComicContents: Item?,
            var mappedNovelContents: Item?
        ) {
            @Serializable
            data class Item(
                val contentsNo: Int?,
                val isDiscount: Boolean?
            )
        }
    }

}
