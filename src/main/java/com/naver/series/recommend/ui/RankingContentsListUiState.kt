/*
 * Describes a ranking section with selectable tabs, and derives from that state the items to show
 * and the analytics event names. Implementers supply the per-tab lists, the selected tab id, the
 * primary item count and the service type. The default getters recompute on every read, so
 * changing the selected tab or the expanded flag changes their results at once.
 */
package com.naver.series.recommend.ui

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ranking.RankedContents

interface RankingContentsListUiState {
    var expanded: Boolean

    val ndsEventValue: String

    val serviceType: ServiceType?

    val rankingGroupTypes: List<RankingGroupType>

    var currentRankingContentTabId: String?

    val title: String

    val moreRankingType: String

    val contentsListByTabId: Map<String, List<RankedContents>>

    /**
     * Splits the selected tab's list at primaryItemCount: 8 items with a count of 5 give 5 and 3,
     * and 3 items give 3 and an empty list. A null or unknown tab id gives two empty lists, and a
     * negative count makes take throw.
     */
    val primarySecondaryItems: Pair<List<RankedContents>, List<RankedContents>>
        get() {
            val allItems =
                contentsListByTabId[currentRankingContentTabId] ?: return emptyList<RankedContents>() to emptyList()
            val primaryItems = allItems.take(primaryItemCount)
            val secondaryItems = if (allItems.size > primaryItems.size) {
                allItems.drop(primaryItems.size)
            } else {
                emptyList()
            }

            return primaryItems to secondaryItems
        }

    val primaryItemCount: Int

    var isRankingGroupMenuEnabled: Boolean

    val rankingMoreNdsModel: String

    /**
     * Non-null only for the novel service type with a non-empty tab id, because titleCasedTabId
     * returns an empty string in every other case.
     */
    val currentNdsServiceID: String?
        get() = if (titleCasedTabId().isNotEmpty()) ndsEventPrefix() else null

    val expansionNdsModel: String
        get() = ndsEventPrefix() + if (expanded) "Extend" else "Fold"

    val primaryRankingNdsModel: NdsEventModel
        get() = NdsEventModel(null, ndsEventPrefix() + "1t5")

    val secondaryRankingNdsModel: NdsEventModel
        get() = NdsEventModel(null, ndsEventPrefix() + "6t10")

    /**
     * Lowercases the tab id and capitalises its first character, so "DAILY" becomes "Daily". Other
     * service types, and a null tab id, give an empty string.
     */
    private fun titleCasedTabId(): String {
        return if (serviceType == ServiceType.NOVEL) {
            currentRankingContentTabId?.lowercase()
                ?.replaceFirstChar { it.titlecaseChar() }
                .orEmpty()
        } else {
            ""
        }
    }

    /**
     * Shared prefix of the event names: with event value v and novel tab "DAILY" it is "ranking" +
     * v + "Daily". Suffixes such as "Extend", "Fold", "1t5" or "6t10" are appended to it.
     */
    private fun ndsEventPrefix() = "ranking$ndsEventValue${titleCasedTabId()}"
}
