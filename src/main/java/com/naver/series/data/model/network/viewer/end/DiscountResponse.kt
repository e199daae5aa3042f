package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a payload missing any key still parses and each reader must handle
 * null.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class DiscountResponse(
    // 일일할인권 수
    val discountPassCount: Int?,
    // 이벤트할인 사용중 여부
    val isUse: Boolean?,
    // 회차마다 들어있는 이벤트할인 갯수
    val purchaseVolumeCount: Int?,
    // 차감사용 여부
    val useType: String?,
    // 이벤트할인 사용 카운트
    val useCount: Int?,
    // 이 회차에 할인이 적용 가능한지 여부. true(사용가능) / false(사용불가)
    val userDiscountAvailable: Boolean?
)
