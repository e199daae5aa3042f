/*
 * Renders RewardPushAgreementSection with a fixed title, description and button text. Its
 * onClickAllow handler is empty, so a tap triggers nothing.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import com.naver.series.reward.ui.model.RewardPushAgreementUiModel

internal object `ComposableSingletons$RewardPushAgreementSectionKt` {
	private val `lambda$708132868`: @Composable () -> Unit = {
		RewardPushAgreementSection(
			pushAgreement = RewardPushAgreementUiModel(
				title = "놓치면 아쉬운 쿠키조각",
				description = "미션 소식 알려드려요!",
				buttonText = "알림 받기"
			),
			onClickAllow = {}
		)
	}
}
