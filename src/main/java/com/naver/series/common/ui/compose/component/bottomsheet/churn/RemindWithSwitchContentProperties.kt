/*
 * Holds the display data for a sheet body with a switch item and a remind item, each paired with
 * its own tap callback.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import com.naver.series.domain.model.analytics.IntegrationLog
import androidx.compose.runtime.Immutable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties

@Immutable
data class RemindWithSwitchContentProperties(
    val title: String,
    val switch: Item,
    val remind: Item,
    val onClickSwitch: () -> Unit,
    val onClickRemind: () -> Unit
) {

    /**
     * Title, description and log list may be null, but every item needs thumbnail properties and a
     * CTA label.
     */
    @Immutable
    data class Item(
        val title: String?,
        val description: String?,
        val thumbnailProperties: SeriesThumbnailProperties,
        val cta: String,
        val integrationLogList: List<IntegrationLog>?
    )
}
