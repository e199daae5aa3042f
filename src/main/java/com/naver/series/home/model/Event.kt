/*
 * Holds one event banner record that Moshi reads from and writes to JSON through EventJsonAdapter.
 * eventNo and backgroundColor are non-null, so decoding fails without them. Every other property
 * may be null when its key is missing or null in the JSON.
 */
package com.naver.series.home.model

import androidx.annotation.Keep

import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.home.BannerType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Event(var eventNo: Long,
                 var eventDescription: String?,
                 var bannerType: BannerType?,
                 var mainDescription: String?,
                 var subDescription: String?,
                 var imageUrl: String?,
                 var copyright: String?,
                 var backgroundColor: String,
                 var remainDayString: String?,
                 var passIssuable: Boolean?,
                 var eventDetailBannerType: EventDetailBannerType?,
                 var eventDetailImageUrl: String?,
                 var eventDetailImageWidth: Int?,
                 var eventDetailImageHeight: Int?,
                 var eventType: String?)
