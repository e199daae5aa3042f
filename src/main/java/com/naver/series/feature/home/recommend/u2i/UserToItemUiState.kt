/*
 * Describes one recommended work as tile content. Its TileContents overrides feed the shared tile
 * view, while integrationLogList sits outside that interface and travels with the item into the
 * click and impression callbacks.
 */
package com.naver.series.feature.home.recommend.u2i

import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.ui.tile.TileContents
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge

/**
 * Data-class equality compares all thirteen properties, lists included, and the diff callback uses
 * it to decide whether a tile must be redrawn.
 */
data class UserToItemUiState(
    override val contentsNo: Int,
    override val thumbnail: String,
    override val title: String,
    override val normalDescriptionInfo: NormalDescriptionInfo?,
    override val highlightDescription: String?,
    override val stateBadge: StateBadge?,
    override val propertyBadgeList: List<PropertyBadge>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?,
    override val isAppointedRestriction: Boolean,
    override val isSelfRestriction: Boolean,
    override val isAdultCertified: Boolean,
    val integrationLogList: List<IntegrationLog>?,
) : TileContents
