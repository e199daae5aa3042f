package com.naver.series.data.model.network.contents

import kotlinx.serialization.Serializable

/**
 * Only fields with defaults may be missing from the JSON. Nullable fields without one, such as
 * isInterested or eventList, must still be present, even if null.
 */
@Serializable
data class GetContentsHomeResponse(
    val resultCode: String? = null,
    val nclickParam: String? = null,
    val isAdult: Boolean,
    val isInterested: Boolean?,
    val contents: Contents,
    val contentsList: List<Contents>?,
    val deepInsightList: List<DeepInsight>?,
    val eventList: List<Event>?,
    val pinInfoList: List<PinInfo>?,
    val event: Event?,
    val deepInsight: DeepInsight?,
    val isFree: Boolean,
    val timeDeal: Contents.TimeDeal? = null,
    val notice: String? = null,
    val recommendList: List<Contents>? = null
) {
    /**
     * Fields not passed to the constructor here fall back to their null defaults.
     */
    companion object {
        // Builds a response that carries only the given contents, everything else empty or off.
        fun of(contents: Contents): GetContentsHomeResponse = GetContentsHomeResponse(
            isAdult = false,
            isInterested = false,
            contents = contents,
            contentsList = null,
            deepInsightList = null,
            eventList = null,
            pinInfoList = null,
            event = null,
            deepInsight = null,
            isFree = false
        )
    }

    @Serializable
    data class Contents(
        val thumbnailTimeDeal: TimeDeal?
    ) {
        @Serializable
        data class TimeDeal(
            val timeDealEndDate: Long
        )
    }

    /**
     * keywords may be left out, but title and content are required.
     */
    @Serializable
    data class DeepInsight(
        val title: String,
        val content: String,
        val keywords: List<String>? = null
    )

    /**
     * eventNo and backgroundColor must be non-null. Every other field may be null but still has to
     * appear.
     */
    @Serializable
    data class Event(
        val eventNo: Long,
        val eventDescription: String?,
        val bannerType: String?,
        val mainDescription: String?,
        val subDescription: String?,
        val imageUrl: String?,
        val copyright: String?,
        val backgroundColor: String,
        val remainDayString: String?,
        val passIssuable: Boolean?,
        val eventDetailBannerType: String?,
        val eventDetailImageUrl: String?,
        val eventDetailImageWidth: Int?,
        val eventDetailImageHeight: Int?,
        val eventType: String?
    )
}
