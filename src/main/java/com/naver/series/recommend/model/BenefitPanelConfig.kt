/*
 * Moshi-mapped display settings for a benefit panel, where only type and image are required; the
 * companion holds the type value that marks an image-only panel.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BenefitPanelConfig(
    val badgeType: String?,
    val copyright: String?,
    val genre: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val textRemainPeriod: String?,
    val type: String,
    val image: List<BenefitPanelImage>,
    val eventButtonText: String?,
    val eventButtonColor: String?,
    val newBadge: Boolean?
) {
    companion object {
        const val BENEFIT_TYPE_IMAGE_ONLY = "IMAGE_ONLY"
    }
}
