/*
 * Shows the usage guide of a RewardPageUiModel as a lazy list item, capped at maxContentWidth.
 * Only model.usageGuide is read, and with no callback the item sends no intents.
 */
package com.naver.series.reward

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardPageUiModel
import com.naver.series.reward.ui.section.RewardGuideSection

/**
 * 리워드 이용안내 항목.
 */
internal class RewardGuideItem(
    private val model: RewardPageUiModel,
) {
    /**
     * 최대 넓이 maxContentWidth 고정.
     */
    @Composable
    fun LazyItemScope.renderGuideItem() {
        // No horizontal padding is applied at this level, unlike MlCrmItem.
        Box(
            modifier = Modifier.widthIn(max = maxContentWidth),
        ) {
            /**
             * 리워드 이용안내 섹션
             */
            RewardGuideSection(
                usageGuide = model.usageGuide,
            )
        }
    }
}
