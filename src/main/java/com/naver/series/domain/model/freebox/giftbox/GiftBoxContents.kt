package com.naver.series.domain.model.freebox.giftbox

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ContentsProperties
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Presents a gift-box entry as ContentsProperties. The wrapped Contents stays private, so callers
 * reach it only through these overrides.
 */
data class GiftBoxContents(
    private val contents: Contents,
    val issueCount: Int,
    val issued: Boolean,
    val useType: UseType,
    val contentsFreeTicketSequence: Long
) : ContentsProperties {
    /**
     * Each override is a getter that reads the wrapped Contents on every access instead of holding
     * its own value.
     */
    override val ageRestriction: AgeRestriction
        get() = contents.ageRestriction
    override val contentsCount: Int
        get() = contents.totalCount
    override val contentsTitle: String
        get() = contents.title
    override val contentsTags: List<*>
        get() = contents.episodes
    override val contentsSubtitle: String
        get() = contents.genreName
    override val contentsCategories: List<*>
        get() = contents.genres
    override val isAppointedRestriction: Boolean
        get() = contents.isAppointedRestriction
    override val contentsCreators: List<*>
        get() = contents.authors
    override val stateBadge: StateBadge
        get() = contents.stateBadge
    override val thumbnailUrl: String
        get() = contents.thumbnailUrl
    override val coverUrl: String
        get() = contents.synopsis
}
