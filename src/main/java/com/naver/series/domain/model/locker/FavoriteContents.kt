/*
 * Holds one locker favourite as an AbstractContents subtype with hand-written equality. The
 * constructor's title and synopsis are kept in private fields, and the inherited accessors are
 * served by getters that return other constructor values. equals, hashCode and toString all read
 * those private copies together with every other constructor value. Two instances are therefore
 * equal only when each stored value matches, whatever the getters report.
 */
package com.naver.series.domain.model.locker

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Only push can be changed after construction. Defaults let callers omit the flags (false), the
 * two end dates (0), displayAuthorName (empty) and integrationLogList (null); the other nullable
 * values must be passed explicitly.
 */
class FavoriteContents(
        override val contentsNo:Int,
        override val serviceType: ServiceType,
        title:String,
        override val thumbnail:String,
        override val displayAuthorName:String = "",
        override val ageRestriction: AgeRestriction,
        override val freeVolumeCount:Int,
        val webtoon:Boolean = false,
        val webNovel:Boolean = false,
        val original:Boolean = false,
        override val propertyBadgeList:List<PropertyBadge>?,
        override val stateBadge: StateBadge?,
        var push:Boolean = false,
        override val saleVolumeCountDescription:String?,
        synopsis:String?,
        val displayPublishCompanyName:String?,
        val exclusive:Boolean = false,
        val timeDealEndDate:Long = 0,
        val dailyFreeEndDate:Long = 0,
        override val volumeUnitName:String?,
        val genreName:String?,
        val termination:Boolean = false,
        override val promotionBadgeList:List<PromotionBadge>?,
        override val extraBadgeList:List<ExtraBadge?>?,
        override val rightBottomBadgeList:List<RightBottomBadge>?,
        override val integrationLogList:List<IntegrationLog>? = null


) :AbstractContents(){
        /**
         * The constructor title is reachable only through this field and the synopsis getter;
         * equals, hashCode and toString read it under the name title.
         */
        private val titleText = title
        /**
         * Nullable copy of the constructor synopsis, read only by equals, hashCode and toString;
         * no public getter returns it.
         */
        private val synopsisText = synopsis
        /**
         * Each override below forwards to a constructor value of matching type instead of keeping
         * its own state, e.g. contentsNo 1234 gives totalCount 1234.
         */
        override val totalCount: Int
                get() = contentsNo

        /**
         * Returns displayAuthorName, so an instance built with title "A" and displayAuthorName "B"
         * reports title "B".
         */
        override val title: String
                get() = displayAuthorName

        /**
         * These five getters each hand back one badge or log list typed as List<*>, so episodes,
         * genres, tags, authors and coupons yield that same list, null included.
         */
        override val episodes: List<*>?
                get() = extraBadgeList

        override val genres: List<*>?
                get() = integrationLogList

        override val tags: List<*>?
                get() = promotionBadgeList

        override val authors: List<*>?
                get() = propertyBadgeList

        override val coupons: List<*>?
                get() = rightBottomBadgeList

        /**
         * Yields saleVolumeCountDescription, so authorName is null whenever that description is.
         */
        override val authorName: String?
                get() = saleVolumeCountDescription

        override val thumbnailUrl: String
                get() = thumbnail

        /**
         * Returns the constructor title via titleText, not the constructor synopsis.
         */
        val synopsis: String
                get() = titleText

        /**
         * Reads the mutable push flag on every call, so it reflects any later assignment.
         */
        val isPush : Boolean
                get() = push

        val isTermination : Boolean
                get() = termination


        /**
         * Compares every constructor value, using titleText and synopsisText rather than the
         * overridden getters; nullable lists use List equality, so null and an empty list are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FavoriteContents) return false

                if (contentsNo != other.contentsNo) return false
                if (serviceType != other.serviceType) return false
                if (titleText != other.titleText) return false
                if (thumbnail != other.thumbnail) return false
                if (displayAuthorName != other.displayAuthorName) return false
                if (ageRestriction != other.ageRestriction) return false
                if (freeVolumeCount != other.freeVolumeCount) return false
                if (webtoon != other.webtoon) return false
                if (webNovel != other.webNovel) return false
                if (original != other.original) return false
                if (propertyBadgeList != other.propertyBadgeList) return false
                if (stateBadge != other.stateBadge) return false
                // push is the only var compared, so toggling it makes a previously equal instance
                // unequal.
                if (push != other.push) return false
                if (saleVolumeCountDescription != other.saleVolumeCountDescription) return false
                if (synopsisText != other.synopsisText) return false
                if (displayPublishCompanyName != other.displayPublishCompanyName) return false
                if (exclusive != other.exclusive) return false
                if (timeDealEndDate != other.timeDealEndDate) return false
                if (dailyFreeEndDate != other.dailyFreeEndDate) return false
                if (volumeUnitName != other.volumeUnitName) return false
                if (genreName != other.genreName) return false
                if (termination != other.termination) return false
                if (promotionBadgeList != other.promotionBadgeList) return false
                if (extraBadgeList != other.extraBadgeList) return false
                if (rightBottomBadgeList != other.rightBottomBadgeList) return false
                if (integrationLogList != other.integrationLogList) return false

                return true
        }

        /**
         * Folds the same values that equals compares, multiplying by 31 and adding the next hash
         * at each step with Int overflow wrapping. For contentsNo 5, the first step gives 5 and
         * the second gives 155 plus the serviceType hash.
         */
        override fun hashCode(): Int {
                var result = contentsNo.hashCode()
                result = 31 * result + serviceType.hashCode()
                result = 31 * result + titleText.hashCode()
                result = 31 * result + thumbnail.hashCode()
                result = 31 * result + displayAuthorName.hashCode()
                result = 31 * result + ageRestriction.hashCode()
                result = 31 * result + freeVolumeCount.hashCode()
                result = 31 * result + webtoon.hashCode()
                result = 31 * result + webNovel.hashCode()
                result = 31 * result + original.hashCode()
                // A null list contributes 0 while an empty List hashes to 1, matching how equals
                // keeps null apart from empty.
                result = 31 * result + (propertyBadgeList?.hashCode() ?: 0)
                result = 31 * result + (stateBadge?.hashCode() ?: 0)
                // Because push is hashed, keep it unchanged while the instance sits in a
                // hash-based set or serves as a map key, or lookups will miss it.
                result = 31 * result + push.hashCode()
                result = 31 * result + (saleVolumeCountDescription?.hashCode() ?: 0)
                result = 31 * result + (synopsisText?.hashCode() ?: 0)
                result = 31 * result + (displayPublishCompanyName?.hashCode() ?: 0)
                result = 31 * result + exclusive.hashCode()
                result = 31 * result + timeDealEndDate.hashCode()
                result = 31 * result + dailyFreeEndDate.hashCode()
                result = 31 * result + (volumeUnitName?.hashCode() ?: 0)
                result = 31 * result + (genreName?.hashCode() ?: 0)
                result = 31 * result + termination.hashCode()
                result = 31 * result + (promotionBadgeList?.hashCode() ?: 0)
                result = 31 * result + (extraBadgeList?.hashCode() ?: 0)
                result = 31 * result + (rightBottomBadgeList?.hashCode() ?: 0)
                result = 31 * result + (integrationLogList?.hashCode() ?: 0)
                return result
        }

        /**
         * Labels titleText as title and synopsisText as synopsis, so the printout shows the
         * constructor values, not what the title and synopsis getters return.
         */
        override fun toString(): String {
                return "FavoriteContents(contentsNo=$contentsNo, serviceType=$serviceType, title=$titleText, thumbnail=$thumbnail, displayAuthorName=$displayAuthorName, ageRestriction=$ageRestriction, freeVolumeCount=$freeVolumeCount, webtoon=$webtoon, webNovel=$webNovel, original=$original, propertyBadgeList=$propertyBadgeList, stateBadge=$stateBadge, push=$push, saleVolumeCountDescription=$saleVolumeCountDescription, synopsis=$synopsisText, displayPublishCompanyName=$displayPublishCompanyName, exclusive=$exclusive, timeDealEndDate=$timeDealEndDate, dailyFreeEndDate=$dailyFreeEndDate, volumeUnitName=$volumeUnitName, genreName=$genreName, termination=$termination, promotionBadgeList=$promotionBadgeList, extraBadgeList=$extraBadgeList, rightBottomBadgeList=$rightBottomBadgeList, integrationLogList=$integrationLogList)"
        }
}
