/*
 * Renders one MlCrmSection sample. Its model is DESTINY type with BEFORE status, and it fills only
 * label, title and description. Every other nullable field is null, and onClickReceive does
 * nothing.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.MlCrmParticipationStatus
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.reward.ui.model.RewardMlCrmUiModel
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$MlCrmSectionKt` {
	private val `lambda$1890908032`: @Composable () -> Unit = {
		MlCrmSection(
			mlCrm = RewardMlCrmUiModel(
				mlCrmType = MlCrmType.DESTINY,
				status = MlCrmParticipationStatus.BEFORE,
				logoUrl = null,
				label = "독자",
				title = persistentListOf(StyledTextSpan("00님의 운명의 작품은?")),
				description = persistentListOf(StyledTextSpan("확인하면 쿠키 1개")),
				headingIcon = null,
				headingIconUrl = null,
				participationStatus = null,
				subTitle = null,
				recommendInfo = null,
				nickname = null,
				infoIconUrl = null,
				infoButtonLabel = null,
				linkButtonLabel = null
			),
			onClickReceive = {}
		)
	}
}
