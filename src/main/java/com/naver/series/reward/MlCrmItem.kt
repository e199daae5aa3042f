/*
 * Renders one ML CRM card as a lazy list item: it picks a log area from the model's CRM type and
 * churn type, records impressions under that area, and hands drawing and click handling to
 * MlCrmSectionContent. The same area string goes to both, so impression and click logs share an
 * area name and the element name "ITEM". The area is worked out before anything is drawn, so a
 * missing area turns off all logging for the item.
 */
package com.naver.series.reward

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.reward.MlCrmChurnType
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardMlCrmUiModel
import timber.log.Timber

/**
 * MlCrm 항목.
 * [SeriesGlobalImpressionTrack] 로 감싸 [logger] 로 impression 로그를 남긴다.
 */
internal class MlCrmItem(
    private val model: RewardMlCrmUiModel,
    private val logger: ClientLogger,
    private val onIntent: (RewardIntent) -> Unit,
) {
    /**
     * IntegrationLogAreaName 은 mlCrmType 에 종속된다. DESTINY 면 PASS_LOW_INTEREST,
     * CONTENTS_CHURN 이면 churnType 에 따라 PASS_TRANSFER / PASS_TRANSFER_ONLY.
     * CONTENTS_CHURN 인데 churnType 이 null 이면 로그를 남기고 null 로 처리한다.
     * logArea 가 null 이면 impression/click 로그를 남기지 않는다.
     */
    @Composable
    fun LazyItemScope.renderMlCrmItem() {
        // Keyed on both type fields, so the mapping, and the error log in the null branch, runs
        // again only when one of them changes, not on every recomposition.
        val rawLogArea: IntegrationLogAreaName? = remember(model.mlCrmType, model.churnType) {
            // Any CRM type other than the two mapped here falls to the else branch and yields
            // null, which silences logging.
            when (model.mlCrmType) {
                MlCrmType.DESTINY -> IntegrationLogAreaName.PASS_LOW_INTEREST
                // This inner when has no else, so a new MlCrmChurnType case will not compile here
                // until it is given an area or null.
                MlCrmType.CONTENTS_CHURN -> when (model.churnType) {
                    MlCrmChurnType.TRANSFER_REMIND -> IntegrationLogAreaName.PASS_TRANSFER
                    MlCrmChurnType.TRANSFER_ONLY -> IntegrationLogAreaName.PASS_TRANSFER_ONLY
                    null -> {
                        Timber.tag("RewardScreen").e("mlCrm 이 CONTENTS_CHURN 이지만 churnType 이 null.")
                        null
                    }
                }
                else -> null
            }
        }
        // The enum's name becomes the area string the logger receives; for example PASS_TRANSFER
        // gives "PASS_TRANSFER".
        val logArea = rawLogArea?.name
        /**
         * 최대 넓이 maxContentWidth 고정
         */
        Box(
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .padding(horizontal = 16.dp),
        ) {
            // The tracker is keyed by the area string, and null is a valid key here.
            SeriesGlobalImpressionTrack(
                key = logArea,
                onImpression = {
                    if (logArea != null) {
                        // The null check above keeps an unmapped type from logging an impression.
                        logger.onImpression(
                            areaName = logArea,
                            elementName = "ITEM",
                            integrationLogList = model.integrationLogList,
                        )
                    }
                },
            ) {
                // `with` puts the section object in scope as the receiver of its member extension.
                // The BoxScope it also needs comes from the enclosing Box content.
                with(MlCrmSectionContent(model, logArea, logger, onIntent)) {
                    renderMlCrmSection()
                }
            }
        }
    }
}
