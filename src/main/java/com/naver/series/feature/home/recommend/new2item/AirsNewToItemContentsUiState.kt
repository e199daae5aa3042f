/*
 * Holds what one new-to-item recommendation tile needs to display. Every field except
 * integrationLogList overrides TileContents, so shared tile code can read the title, thumbnail,
 * badges, restriction flags and descriptions. Data class equality compares all fields, and the
 * diff callback relies on that.
 */
package com.naver.series.feature.home.recommend.new2item

import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.common.ui.tile.TileContents
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * When the mapper builds this state, exactly one of normalDescriptionInfo and highlightDescription
 * is non-null. The nullable lists let an absent list stay separate from an empty one.
 */
data class AirsNewToItemContentsUiState(
    override val contentsNo: Int,
    override val title: String,
    override val thumbnail: String,
    override val propertyBadgeList: List<PropertyBadge>,
    override val stateBadge: StateBadge?,
    override val isAppointedRestriction: Boolean,
    override val isSelfRestriction: Boolean,
    override val rightBottomBadgeList: List<RightBottomBadge>,
    val integrationLogList: List<IntegrationLog>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val isAdultCertified: Boolean,
    override val normalDescriptionInfo: NormalDescriptionInfo?,
    override val highlightDescription: String?
) : TileContents
