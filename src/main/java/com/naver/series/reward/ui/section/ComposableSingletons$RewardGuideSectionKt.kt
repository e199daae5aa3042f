/*
 * Renders RewardGuideSection with a fixed usage guide titled "이용 안내". The guide holds three
 * notices, and each notice pairs a title with a persistent list of text items. The lambda only
 * builds this model and passes it on, with no click handlers or state.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import com.naver.series.reward.ui.model.RewardUsageGuideUiModel
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$RewardGuideSectionKt` {
	private val `lambda$-1441627940`: @Composable () -> Unit = {
		RewardGuideSection(
			usageGuide = RewardUsageGuideUiModel(
				title = "이용 안내",
				notices = persistentListOf(
					RewardUsageGuideUiModel.Notice(
						title = "쿠키조각 안내",
						items = persistentListOf(
							"쿠키조각을 획득하기 위해서는 미션 달성 후 본 페이지에서 리워드를 받아야 합니다. 미션 달성 후 자동으로 부여되지 않습니다.",
							"쿠키조각은 개별 미션이 리셋되기 전에 받아주세요. 미션이 리셋된 이후에는 쿠키조각을 받을 수 없습니다.",
							"쿠키조각의 유효기간은 지급 시점으로부터 7일입니다. 유효 기간 내 쿠키로 교환하지않은 쿠키조각은 소멸됩니다."
						)
					),
					RewardUsageGuideUiModel.Notice(
						title = "쿠키 교환 안내",
						items = persistentListOf(
							"""
								획득한 쿠키조각을 쿠키로 교환하실 수 있습니다.
								(MY > 쿠키 내역에서 확인 가능)
								""".trimIndent(),
							"교환한 쿠키의 유효기간은 지급시점으로부터 7일입니다."
						)
					),
					RewardUsageGuideUiModel.Notice(
						title = "주의사항",
						items = persistentListOf(
							"시리즈 앱이 최신버전이 아닌 경우, 정상적으로 동작하지 않을 수 있습니다. 이 경우 앱을 최신버전으로 업데이트한 후 다시 시도하십시오.",
							"본 캠페인 및 각 미션은 예고없이 중단 또는 변경될 수 있습니다.",
							"통신 장애나 시스템 오류, 캠페인 중지 등으로 인하여 발생한 손해에 대해서는 당사의 고의 또는 중대한 과실이 있는 경우를 제외하고는 일절 책임을 지지 않습니다."
						)
					)
				)
			)
		)
	}
}
