/*
 * Flattens one RankedContents into the read-only values a ranking row displays, all computed once
 * in the constructor so the holder never touches the domain model. Only two values are derived:
 * the rank as text and whether the free-volume count is shown. The event model passes through as
 * given.
 */
package com.naver.series.common.ui.ranking

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.ranking.RankBadge
import com.naver.series.domain.model.contents.ranking.RankedContents

internal class RankingItemUiState(
    contents: RankedContents,
    isFreeVolumeCountVisible: Boolean,
    ndsAppEvent: NdsEventModel?
) {
    val contentsId: Int = contents.contentsNo

    val thumbnailUrl: String = contents.thumbnail

    val appointedRestriction: Boolean = contents.isAppointedRestriction
    val adult: Boolean = contents.isSelfRestriction

    val propertyBadges: List<PropertyBadge>? = contents.propertyBadgeList

    val ageRestriction: AgeRestriction = contents.ageRestriction
    val rankBadge: RankBadge? = contents.rankBadge
    val rankDiff: Int = contents.totalRankDiff
    val stateBadge: StateBadge? = contents.stateBadge
    /**
     * A totalRank of 7 becomes "7", which the holder also places inside the rank's content
     * description.
     */
    val rankText: String = contents.totalRank.toString()

    val title: String = contents.title

    val authorName: String = contents.displayAuthorName

    val serviceType: ServiceType = contents.serviceType

    val tags: List<IntegrationLog>? = contents.integrationLogList

    val volumeUnitText: String? = contents.volumeUnitName
    val volumeCount: Int = contents.freeVolumeCount

    /**
     * Properties initialize in declaration order, so this must stay below volumeCount; moved above
     * it, volumeCount would still be 0 here and this would always be false. A count of 3 with the
     * flag on gives true, and a count of 0 gives false whatever the flag.
     */
    val showFreeVolumeCount: Boolean =
        volumeCount != 0 && isFreeVolumeCountVisible

    val ndsEvent: NdsEventModel? = ndsAppEvent
}
