/*
 * Declares the background color and image URL a promotion banner supplies.
 */
package com.naver.series.my.autopass

import androidx.annotation.Keep

@Keep
interface PromotionBannerFeature {
    fun getBackgroundColor(): String

    fun getImageUrl(): String
}
