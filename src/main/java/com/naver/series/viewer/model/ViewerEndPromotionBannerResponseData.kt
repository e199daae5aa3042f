/*
 * Holds a promotion banner decoded by a generated Moshi adapter: number, image URL, optional
 * background color, exposure start and end as Long values, and a target type with its value.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.domain.model.contents.TargetType

@JsonClass(generateAdapter = true)
@Keep
data class ViewerEndPromotionBannerResponseData(

  val backgroundColor: String?,
  val bannerNo: Int,
  val exposeEndDate: Long,
  val exposeStartDate: Long,
  val imageUrl: String,
  val targetType: TargetType,
  val targetValue: String,
)
