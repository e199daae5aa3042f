/*
 * Optional home promotions, front popups and an event push promotion, both mutable and defaulting
 * to null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomePromotion(
    var frontPopup: List<FrontPopup>? = null,
    var eventPushPromotion: EventPushPromotion? = null,
)
