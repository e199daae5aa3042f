/*
 * Holds an optional promotion banner and an optional auto-pass menu; either may be null on its
 * own.
 */
package com.naver.series.domain.model.my

import com.naver.series.domain.model.cookie.AutoPassMenu
import com.naver.series.domain.model.cookie.PromotionBanner

data class AutoPassBanner(
    val promotionBanner: PromotionBanner?,
    val autoPassMenu: AutoPassMenu?
) {

}
