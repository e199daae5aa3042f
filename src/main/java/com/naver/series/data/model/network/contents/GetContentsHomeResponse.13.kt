package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.VolumeResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds two nested serializable data holders: one for last-read volume details and one for
// an offer's title and item list.
@Serializable
data class GetContentsHomeResponse(
    @SerialName(value = "contents") private val contents: Contents?,
) {

    companion object {
        /**
         * Builds a response whose contents is never null, whereas a decoded response may carry
         * null under the contents key.
         */
        fun of(contents: Contents): GetContentsHomeResponse = GetContentsHomeResponse(contents = contents)
    }

    /**
     * Both fields are nullable and independent, so a volume number may arrive without a landing
     * volume.
     */
    @Serializable
    data class LastRead(
        @SerialName(value = "lastReadLandingVolume") val lastReadLandingVolume: VolumeResponse?,
        @SerialName(value = "lastReadVolumeNo") val lastReadVolumeNo: Int?,
    )

    // -- Offer 콘텐츠 --

    @Serializable
    data class OfferContents(
        @SerialName(value = "title") val title: String?,
        @SerialName(value = "contentsList") val contentsList: List<Item>?,
    )
}
