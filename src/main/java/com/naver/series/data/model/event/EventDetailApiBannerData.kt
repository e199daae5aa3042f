/*
 * Holds one event detail banner as decoded by kotlinx.serialization, pairing an image URL and its
 * size with text, color and link fields.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from renaming or removing the class, whose property names must match
 * the serialized keys.
 */
@Serializable
@Keep
data class EventDetailApiBannerData(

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
    val bannerOrder: Int
){

}
