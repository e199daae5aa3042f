/*
 * Holds the data for one content tile in the search intro. Implementing TileContents lets the
 * shared tile UI draw it, and integrationLogList adds logging data that the interface lacks.
 */
package com.naver.series.feature.search.intro

import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.common.ui.tile.TileContents
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge

/**
 * As a data class, equality and copy cover every property, integrationLogList included.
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
    val integrationLogList: List<IntegrationLog>?
) : TileContents
