/*
 * Hands the intro part of a RewardPageUiModel, the optional jump request, both callbacks and the
 * layout measurements straight to RewardIntroSection. Unlike the other items, it adds no Box or
 * width cap.
 */
package com.naver.series.reward

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.series.reward.ui.model.RewardPageUiModel
import com.naver.series.reward.ui.section.RewardIntroSection

/**
 * 리워드 인트로 섹션 항목.
 */
internal class RewardIntroItem(
    private val model: RewardPageUiModel,
    private val jumpRequest: JumpRequest?,
    private val onIntroClick: () -> Unit,
    private val onIntent: (RewardIntent) -> Unit,
    private val topInset: Int,
    private val rootHeight: Float,
) {
    @Composable
    fun LazyItemScope.renderIntroSection() {
        // jumpRequest may be null and is forwarded as it is, with no check here.
        RewardIntroSection(
            model = model.intro,
            jumpRequest = jumpRequest,
            onIntroClick = onIntroClick,
            onIntent = onIntent,
            topInset = topInset,
            rootHeight = rootHeight,
        )
    }
}
