/*
 * Groups what a new-to-item section needs in one constructor call: required click handlers for
 * refresh and items, optional info-visibility, more-click and impression handlers that default to
 * null, and span count, refresh text and badge toggles.
 */
package com.naver.series.recommend.ui

import androidx.annotation.DimenRes
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.domain.model.home.RecommendInfo

class NewToItemParams(
    val onClickRefresh: (String) -> Unit,
    val onClickItem: (String, Int, RecommendInfo, Int) -> Unit,
    val informationShow: ((Boolean) -> Unit)? = null,
    val onClickMore: ((String, String) -> Unit)? = null,
    val spanCount: Int,
    val refreshDescription: CharSequence,
    val refreshDescriptionAccent: String,
    val displayPropertyBadge: Boolean,
    val displayPromotionBadge: Boolean,
    val displayRightBottomBadge: Boolean,
    val displayExtraBadge: Boolean,
    @DimenRes val bottomMarginResId: Int,
    val onImpression: ((AirsNewToItemContents) -> Unit)? = null
)
