/*
 * Wraps the push agreement section in a width-capped Box for a lazy list and turns its allow click
 * into a RewardIntent. The model is passed through unchanged, and the item keeps no state of its
 * own.
 */
package com.naver.series.reward

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardPushAgreementUiModel
import com.naver.series.reward.ui.section.RewardPushAgreementSection

/**
 * 푸시 알림 동의 항목.
 */
internal class PushAgreementItem(
    private val model: RewardPushAgreementUiModel,
    private val onIntent: (RewardIntent) -> Unit,
) {
    /**
     * 최대 넓이 maxContentWidth 고정
     */
    @Composable
    fun LazyItemScope.renderPushAgreementItem() {
        // Only a maximum is set, so the Box may be narrower than maxContentWidth but never wider.
        // Unlike MlCrmItem, no horizontal padding is added here.
        Box(
            modifier = Modifier.widthIn(max = maxContentWidth),
        ) {
            /**
             * 푸시 알림 동의 섹션
             */
            RewardPushAgreementSection(
                pushAgreement = model,
                onClickAllow = { onIntent(RewardIntent.ClickRewardPushAgreementAllow) },
            )
        }
    }
}
