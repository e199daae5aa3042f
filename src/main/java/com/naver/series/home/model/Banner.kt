package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.domain.model.home.BannerType
import com.squareup.moshi.JsonClass

/**
 * A home banner as read by BannerJsonAdapter; copyright is the only field that may be null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Banner(
    val mainDescription: String,
    val subDescription: String,
    val backgroundImageUrl: String,
    val mainImageUrl: String,
    val backgroundColor: String,
    val bannerType: BannerType,
    val copyright: String?,
    val targetType: TargetType,
    val targetValue: String,
    val upperBannerDescription: String
)
