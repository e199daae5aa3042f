/*
 * Declares the fields a listed contents item must supply and derives a few read-only views from
 * them. Subclasses give the abstract values, and each open getter returns one of those values
 * unless a subclass overrides it. The restriction flags and has-checks are final and read whatever
 * those getters return.
 */
package com.naver.series.domain.model.contents

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Fields every listed contents item carries. The second group are the older names some screens
 * still read; each stands for one of the fields above.
 */
abstract class AbstractContents {
    /**
     * Returned unchanged by the default totalCount getter below.
     */
    abstract val contentsNo: Int
    abstract val serviceType: ServiceType
    abstract val title: String
    abstract val thumbnail: String
    abstract val displayAuthorName: String
    abstract val freeVolumeCount: Int
    abstract val ageRestriction: AgeRestriction
    /**
     * Each badge list may be null, and the has-checks below treat null like an empty list.
     */
    abstract val propertyBadgeList: List<PropertyBadge>?
    abstract val stateBadge: StateBadge?
    abstract val saleVolumeCountDescription: String?
    abstract val volumeUnitName: String?
    abstract val promotionBadgeList: List<PromotionBadge>?
    abstract val extraBadgeList: List<ExtraBadge?>?
    abstract val rightBottomBadgeList: List<RightBottomBadge>?
    abstract val integrationLogList: List<IntegrationLog>?

    open val totalCount: Int get() = contentsNo
    open val authorName: String? get() = displayAuthorName
    open val thumbnailUrl: String get() = thumbnail
    open val authors: List<*>? get() = propertyBadgeList
    open val genres: List<*>? get() = integrationLogList
    open val tags: List<*>? get() = promotionBadgeList
    open val episodes: List<*>? get() = extraBadgeList
    open val coupons: List<*>? get() = rightBottomBadgeList

    /**
     * True only for the SelfRestriction subtype; AppointedRestriction or any other subtype gives
     * false.
     */
    val isSelfRestriction: Boolean get() = ageRestriction is AgeRestriction.SelfRestriction

    val isAppointedRestriction: Boolean get() = ageRestriction is AgeRestriction.AppointedRestriction

    /**
     * With the default episodes getter this reads extraBadgeList: null or an empty list gives
     * false, while a list holding one null entry gives true.
     */
    fun hasEpisodes(): Boolean = episodes?.isNotEmpty() ?: false

    fun hasCoupons(): Boolean = coupons?.isNotEmpty() ?: false
}
