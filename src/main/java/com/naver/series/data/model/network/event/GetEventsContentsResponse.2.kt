package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEventsContentsResponse(
    val eventNo: Long,
    val backgroundColor: String?,
) {

    /**
     * The custom serializer replaces the plugin's default sealed-class handling, so how a subtype
     * is picked is decided there.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        /**
         * BANNER is the serial name of this subtype's descriptor.
         */
        @Serializable
        @SerialName("BANNER")
        data class Banner(
            val data: Data
        ) : Section() {
            /**
             * eventNo and bannerOrder must be present and non-null. Under default Json settings,
             * the nullable fields without defaults still need their keys.
             */
            @Serializable
            data class Data(
                val eventNo: Long,
                val eventDescription: String?,
                val eventDetailBannerType: String?,
                val bannerType: String?,
                val eventDetailImageUrl: String?,
                val eventDetailImageWidth: Int?,
                val eventDetailImageHeight: Int?,
                val backgroundColor: String?,
                val mainDescription: String?,
                val subDescription: String?,
                val copyright: String?,
                val remainDayString: String?,
                val passIssuable: Boolean?,
                val eventType: String?,
                val bannerTargetType: String?,
                val appScheme: String?,
                val bannerOrder: Int,
            )
        }

    }
}
