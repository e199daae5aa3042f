/*
 * Three nullable strings describing one panel image, with a Moshi-generated adapter.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BenefitPanelImage(
    val type : String?,
    val mainImageColor : String?,
    val mainImageUrl : String?
)
