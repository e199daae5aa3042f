package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import kotlinx.serialization.Serializable

// This file shows part of the class GetContentsHomeResponse: its companion factory and the nested
// OfferContents class with its Item data class. The other members of the class, including its other
// constructor parameters, are declared in other parts.
// Members used here, declared in other parts:
//   class Contents
@Serializable
data class GetContentsHomeResponse(
    val contents: Contents
) {
    /**
     * A missing items key decodes to an empty list, so callers need no null check.
     */
    @Serializable
    data class OfferContents(
        val title: String?,
        val items: List<Item> = emptyList()
    ) {
        /**
         * A missing displayAuthorName falls back to its default, but a missing
         * ageRestrictionTypeV2 fails decoding of the item. The nullable badge fields may arrive as
         * null rather than empty.
         */
        @Serializable
        data class Item(
            val contentsNo: Int,
            val title: String,
            val thumbnail: String,
            val serviceType: String,
            val propertyBadgeList: List<String>?,
            val displayAuthorName: String = "",
            val ageRestrictionTypeV2: AgeRestrictionResponse,
            val stateBadge: String?,
            val extraBadgeList: List<ExtraBadgeResponse>?
        )
    }

    companion object {
        fun of(
            contents: GetContentsHomeResponse.Contents
        ) = GetContentsHomeResponse(contents = contents)
    }
}
