/*
 * Empty marker type implemented by PromotionBadge, PropertyBadge and RightBottomBadge so they
 * share one type.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
interface ThumbnailBadge
