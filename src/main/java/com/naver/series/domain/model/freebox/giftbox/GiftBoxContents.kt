/*
 * Wraps a Contents and adds the gift box issue fields: issue count, issued flag, use type and free
 * ticket sequence. Every derived property re-reads the wrapped Contents on each access, so this
 * class keeps no copy of those values. Since the contents field is private, callers reach contents
 * data only through these getters. Implementing ContentsProperties lets this be used wherever that
 * interface is expected.
 */
package com.naver.series.domain.model.freebox.giftbox

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ContentsProperties
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class GiftBoxContents(
    private val contents: Contents,
    val issueCount: Int,
    val issued: Boolean,
    val useType: UseType,
    val contentsFreeTicketSequence: Long
) : ContentsProperties {
    val ageRestriction: AgeRestriction
        get() = contents.ageRestriction
    val contentsCount: Int
        get() = contents.totalCount
    val contentsTitle: String
        get() = contents.displayAuthorName
    val contentsTags: List<*>?
        get() = contents.episodes
    val contentsSubtitle: String?
        get() = contents.genreName
    val contentsCategories: List<*>?
        get() = contents.genres
    /**
     * Satisfies ContentsProperties by passing the wrapped contents' value straight through.
     */
    override val isAppointedRestriction: Boolean
        get() = contents.isAppointedRestriction
    val contentsCreators: List<*>?
        get() = contents.authors
    val stateBadge: StateBadge?
        get() = contents.stateBadge
    val thumbnailUrl: String
        get() = contents.thumbnailUrl
    val coverUrl: String
        get() = contents.title
}
