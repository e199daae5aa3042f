/*
 * Describes one event's banner and detail-image data as an immutable value that
 * kotlinx.serialization and a generated Moshi adapter can both read from and write to JSON.
 */
package com.naver.series.data.model.contents.event

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * eventNo and backgroundColor are non-null, so JSON that omits either one or sets it to null fails
 * to parse with both libraries.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class EventVO(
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
    val eventType: String?,
)
