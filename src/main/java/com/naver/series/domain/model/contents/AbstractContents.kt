package com.naver.series.domain.model.contents

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

abstract class AbstractContents {
    abstract val totalCount: Int
    abstract val title: String
    abstract val authorName: String?
    abstract val thumbnailUrl: String?
    abstract val synopsis: String

    abstract val authors: List<Author>
    abstract val genres: List<Genre>
    abstract val tags: List<Tag>?
    abstract val serviceType: ServiceType

    abstract val episodes: List<Episode>?
    abstract val coupons: List<Coupon>?

    abstract val stateBadge: StateBadge

    abstract val ageRestriction: AgeRestriction

    /**
     * These are type checks on ageRestriction; any other AgeRestriction subtype makes both return
     * false.
     */
    fun isSelfRestriction(): Boolean = ageRestriction is AgeRestriction.SelfRestriction

    fun isAppointedRestriction(): Boolean = ageRestriction is AgeRestriction.AppointedRestriction

    /**
     * A null list and an empty list both count as having none.
     */
    fun hasEpisodes(): Boolean = episodes?.isNotEmpty() ?: false

    fun hasCoupons(): Boolean = coupons?.isNotEmpty() ?: false
}
