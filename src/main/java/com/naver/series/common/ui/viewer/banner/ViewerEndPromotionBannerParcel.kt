/*
 * Carries the fields of a domain promotion banner in parcelable form, so a banner can be placed in
 * a fragment's argument Bundle.
 */
package com.naver.series.common.ui.viewer.banner

import android.os.Parcelable
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewerEndPromotionBannerParcel(
    val backgroundColor: String?,
    val bannerNo: Int,
    val exposeEndDate: Long,
    val exposeStartDate: Long,
    val imageUrl: String,
    val targetType: TargetType,
    val targetValue: String,
) : Parcelable {

    companion object {
        /**
         * Copies each field unchanged from the domain model, matched by name, with no conversion
         * or checks.
         */
        fun fromDomain(
            promotionBanner: ViewerEndPromotionBanner,
        ): ViewerEndPromotionBannerParcel = with(promotionBanner) {
            ViewerEndPromotionBannerParcel(
                backgroundColor = backgroundColor,
                bannerNo = bannerNo,
                exposeEndDate = exposeEndDate,
                exposeStartDate = exposeStartDate,
                imageUrl = imageUrl,
                targetType = targetType,
                targetValue = targetValue,
            )
        }
    }
}
