/*
 * Holds one recommended tile, combining the shared tile fields with the seed it was recommended
 * from and its analytics logs, which the tile interface lacks.
 */
package com.naver.series.feature.home.recommend.i2i

import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.ui.tile.TileContents
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge

/**
 * The seedIndex field records the seed whose recommendations include this tile.
 */
data class ItemToItemUiState(
    override val contentsNo: Int,
    override val thumbnail: String,
    override val title: String,
    override val normalDescriptionInfo: NormalDescriptionInfo?,
    override val stateBadge: StateBadge?,
    override val propertyBadgeList: List<PropertyBadge>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?,
    override val isAppointedRestriction: Boolean,
    override val isSelfRestriction: Boolean,
    override val isAdultCertified: Boolean,
    val integrationLogList: List<IntegrationLog>?,
    val seedIndex: Int
) : TileContents {
    /**
     * Always null, so these tiles never show a highlight description, whatever the source data
     * holds.
     */
    override val highlightDescription: String?
        get() = null
}
