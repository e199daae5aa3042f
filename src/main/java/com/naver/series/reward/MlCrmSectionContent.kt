/*
 * Holds the model, area string and logger handed down by MlCrmItem, so the click log here matches
 * that item's impression log.
 */
package com.naver.series.reward

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.reward.ui.model.RewardMlCrmUiModel
import com.naver.series.reward.ui.section.MlCrmSection

/**
 * MlCrm 섹션 내용. 클릭 시 logArea 가 있으면 click 로그를 남기고 [RewardIntent.ClickMlCrm] 을 발행한다.
 */
internal class MlCrmSectionContent(
    private val model: RewardMlCrmUiModel,
    private val logArea: String?,
    private val logger: ClientLogger,
    private val onIntent: (RewardIntent) -> Unit,
) {
    /**
     * Declared as a member extension on BoxScope, so a caller must have both this object and a
     * BoxScope in scope, as MlCrmItem does with `with` inside a Box.
     */
    @Composable
    fun BoxScope.renderMlCrmSection() {
        MlCrmSection(
            mlCrm = model,
            onClickReceive = {
                if (logArea != null) {
                    // The intent is sent after the log and whatever logArea holds, so a null area
                    // only skips logging and never blocks the click.
                    logger.onClick(
                        areaName = logArea,
                        elementName = "ITEM",
                        integrationLogList = model.integrationLogList,
                    )
                }
                onIntent(RewardIntent.ClickMlCrm)
            },
        )
    }
}
