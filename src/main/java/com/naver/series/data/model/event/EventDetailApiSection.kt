/*
 * Models the sections of an event detail page as a sealed hierarchy for kotlinx.serialization: the
 * JSON "sectionType" field picks the subclass by its SerialName, and the JSON "data" object fills
 * that subclass's payload.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * 이벤트 상세페이지의 섹션 
 */
@Serializable
@JsonClassDiscriminator("sectionType")
sealed class EventDetailApiSection {

    @Serializable
    @SerialName("BANNER")
    @Keep
    data class BannerSectionType(val data: EventDetailApiBannerData) : EventDetailApiSection()

    @Serializable
    @SerialName("CONTENTS_GROUP")
    @Keep
    data class ContentsGroupSectionType(val data: EventDetailApiContentsGroupData) :
        EventDetailApiSection()

    @Serializable
    @SerialName("NOTICE_TEXT")
    @Keep
    data class NoticeSectionType(val data: EventDetailApiNoticeData) :
        EventDetailApiSection()

    @Serializable
    @SerialName("BENEFIT_CHAT")
    @Keep
    data class BenefitChatSectionType(val data: EventDetailApiBenefitChatData) :
        EventDetailApiSection()
}
