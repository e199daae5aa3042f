/*
 * An immutable promotion banner whose exposure window is two Long values; only backgroundColor may
 * be null.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.contents.TargetType

data class ViewerEndPromotionBanner(
    val backgroundColor: String?,
    val bannerNo: Int,
    val exposeEndDate: Long,
    val exposeStartDate: Long,
    val imageUrl: String,
    val targetType: TargetType,
    val targetValue: String
)
