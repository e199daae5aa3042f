package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * eventNo is a non-null Long with no default, so a response that lacks it or sends null fails to
 * decode as a whole.
 */
@Serializable
data class GetEventsContentsResponse(
    @SerialName("eventNo") val eventNo: Long,
    @SerialName("backgroundColor") val backgroundColor: String?,
) {
    /**
     * The custom serializer replaces the plugin's sealed-class handling, so a new subclass is
     * decoded only if that serializer is changed to handle it.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        @Serializable
        data class Banner(
            @SerialName("data") val data: Data,
        ) : Section() {
            /**
             * Only bannerOrder is non-null, so a missing or null bannerOrder makes decoding of
             * this banner fail.
             */
            @Serializable
            data class Data(
                @SerialName("eventNo") val eventNo: Long,
                @SerialName("eventDescription") val eventDescription: String?,
                @SerialName("eventDetailBannerType") val eventDetailBannerType: String?,
                @SerialName("bannerType") val bannerType: String?,
                @SerialName("eventDetailImageUrl") val eventDetailImageUrl: String?,
                @SerialName("eventDetailImageWidth") val eventDetailImageWidth: Int?,
                @SerialName("eventDetailImageHeight") val eventDetailImageHeight: Int?,
                @SerialName("backgroundColor") val backgroundColor: String?,
                @SerialName("mainDescription") val mainDescription: String?,
                @SerialName("subDescription") val subDescription: String?,
                @SerialName("copyright") val copyright: String?,
                @SerialName("remainDayString") val remainDayString: String?,
                @SerialName("passIssuable") val passIssuable: Boolean?,
                @SerialName("eventType") val eventType: String?,
                @SerialName("bannerTargetType") val bannerTargetType: String?,
                @SerialName("appScheme") val appScheme: String?,
                @SerialName("bannerOrder") val bannerOrder: Int,
            ) {
            }
        }

    }
}
