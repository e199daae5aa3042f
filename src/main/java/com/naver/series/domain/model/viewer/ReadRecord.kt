/*
 * Defines the sealed family of reading records, whose variants share only contentsNo: a read-start
 * event, a mutable e-book location and an immutable novel/comic location with display data and
 * badges. Because the interface is sealed, a when over ReadRecord can cover these three classes
 * exhaustively. Each variant writes its own equals, hashCode and toString over every field,
 * private flags included, so two records are equal only when every stored value matches.
 * EBookReadRecordLocation is created empty and filled through its setters, and its nbooksUri must
 * be set before any of those three methods runs.
 */
package com.naver.series.domain.model.viewer

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

sealed interface ReadRecord {
    /**
     * Immutable start-of-reading record; hidden defaults to false and is private, so it is visible
     * only through equals, hashCode and toString.
     */
    class ReadStart(
        override val contentsNo: Int,
        val volumeNo: Int,
        val viewDate: Long,
        private val hidden: Boolean = false,
        val nbooksUri: String?,
        val cfi: String?
    ) : ReadRecord {

        /**
         * Nullable nbooksUri and cfi use Kotlin's null-safe !=, so two nulls count as equal and
         * null never equals a non-null string.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReadStart) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false
            if (viewDate != other.viewDate) return false
            if (hidden != other.hidden) return false
            if (nbooksUri != other.nbooksUri) return false
            if (cfi != other.cfi) return false

            return true
        }

        /**
         * Folds the same six fields as equals, in the same order, with the 31 multiplier so equal
         * records hash alike; a null string adds 0, and for contentsNo=1, volumeNo=2 the first two
         * steps give 31*1+2=33.
         */
        override fun hashCode(): Int {
            var result = contentsNo.hashCode()
            result = 31 * result + volumeNo.hashCode()
            result = 31 * result + viewDate.hashCode()
            result = 31 * result + hidden.hashCode()
            result = 31 * result + (nbooksUri?.hashCode() ?: 0)
            result = 31 * result + (cfi?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ReadStart(contentsNo=$contentsNo, volumeNo=$volumeNo, viewDate=$viewDate, hidden=$hidden, nbooksUri=$nbooksUri, cfi=$cfi)"
        }
    }

    /**
     * Has no constructor parameters: every numeric field starts at 0 and every flag at false until
     * a caller assigns it.
     */
    class EBookReadRecordLocation : ReadRecord {
        override var contentsNo = 0
        var volumeNo = 0
        var viewDate: Long = 0
        /**
         * hidden and lastPage are private vars, so only this class can change them, and only
         * lastPage is readable from outside, through isLastPage.
         */
        private var hidden = false
        private var lastPage = false

        val isLastPage: Boolean
            get() = lastPage

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, and
         * equals, hashCode and toString all read it.
         */
        lateinit var nbooksUri: String

        /**
         * All compared fields are mutable, so changing one after the object is used as a hash key
         * or set element changes its equality and hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EBookReadRecordLocation) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false
            if (viewDate != other.viewDate) return false
            if (hidden != other.hidden) return false
            if (lastPage != other.lastPage) return false
            if (nbooksUri != other.nbooksUri) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsNo.hashCode()
            result = 31 * result + volumeNo.hashCode()
            result = 31 * result + viewDate.hashCode()
            result = 31 * result + hidden.hashCode()
            result = 31 * result + lastPage.hashCode()
            // No null check is needed because a lateinit property is non-null once set; an unset
            // value throws here instead.
            result = 31 * result + nbooksUri.hashCode()
            return result
        }

        override fun toString(): String {
            return "EBookReadRecordLocation(contentsNo=$contentsNo, volumeNo=$volumeNo, viewDate=$viewDate, hidden=$hidden, lastPage=$lastPage, nbooksUri=$nbooksUri)"
        }
    }

    /**
     * The only member all three variants share, which lets callers group or look up any record by
     * content without checking its variant.
     */
    val contentsNo: Int

    /**
     * Immutable snapshot of 20 constructor values; unlike the other variants, hidden is public
     * here, while serial, lastPage and exclusive are private and read through the is- getters
     * below.
     */
    class NovelComicReadLocation(
        override val contentsNo: Int,
        val volumeNo: Int,
        val viewDate: Long,
        val hidden: Boolean,
        val serviceType: ServiceType,
        val title: String,
        val thumbnailUrl: String,
        val squareThumbnailUrl: String?,
        val displayAuthor: String,
        val latestVolumeDisplayName: String,
        val genreNo: Int,
        private val serial: Boolean,
        private val lastPage: Boolean,
        val nbooksUri: String,
        val rightBottomBadgeList: List<RightBottomBadge>?,
        val propertyBadgeList: List<PropertyBadge>?,
        val stateBadge: StateBadge?,
        private val exclusive: Boolean,
        val ageRestriction: AgeRestriction,
        val cfi: String?
    ) : ReadRecord {

        /**
         * These getters expose the private flags as read-only Boolean properties.
         */
        val isExclusive: Boolean
            get() = exclusive

        val isSerial: Boolean
            get() = serial

        val isLastPage: Boolean
            get() = lastPage

        /**
         * The badge lists use List equality, which compares elements in order, so the same badges
         * in a different order make the records unequal, and a null list equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NovelComicReadLocation) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false
            if (viewDate != other.viewDate) return false
            if (hidden != other.hidden) return false
            if (serviceType != other.serviceType) return false
            if (title != other.title) return false
            if (thumbnailUrl != other.thumbnailUrl) return false
            if (squareThumbnailUrl != other.squareThumbnailUrl) return false
            if (displayAuthor != other.displayAuthor) return false
            if (latestVolumeDisplayName != other.latestVolumeDisplayName) return false
            if (genreNo != other.genreNo) return false
            if (serial != other.serial) return false
            if (lastPage != other.lastPage) return false
            if (nbooksUri != other.nbooksUri) return false
            if (rightBottomBadgeList != other.rightBottomBadgeList) return false
            if (propertyBadgeList != other.propertyBadgeList) return false
            if (stateBadge != other.stateBadge) return false
            if (exclusive != other.exclusive) return false
            if (ageRestriction != other.ageRestriction) return false
            if (cfi != other.cfi) return false

            return true
        }

        /**
         * Covers the same 20 fields as equals in the same order; each nullable field
         * (squareThumbnailUrl, both badge lists, stateBadge, cfi) adds 0 when null.
         */
        override fun hashCode(): Int {
            var result = contentsNo.hashCode()
            result = 31 * result + volumeNo.hashCode()
            result = 31 * result + viewDate.hashCode()
            result = 31 * result + hidden.hashCode()
            result = 31 * result + serviceType.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + thumbnailUrl.hashCode()
            result = 31 * result + (squareThumbnailUrl?.hashCode() ?: 0)
            result = 31 * result + displayAuthor.hashCode()
            result = 31 * result + latestVolumeDisplayName.hashCode()
            result = 31 * result + genreNo.hashCode()
            result = 31 * result + serial.hashCode()
            result = 31 * result + lastPage.hashCode()
            result = 31 * result + nbooksUri.hashCode()
            result = 31 * result + (rightBottomBadgeList?.hashCode() ?: 0)
            result = 31 * result + (propertyBadgeList?.hashCode() ?: 0)
            result = 31 * result + (stateBadge?.hashCode() ?: 0)
            result = 31 * result + exclusive.hashCode()
            result = 31 * result + ageRestriction.hashCode()
            result = 31 * result + (cfi?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the private flags too, so log output shows every value that equals compares.
         */
        override fun toString(): String {
            return "NovelComicReadLocation(contentsNo=$contentsNo, volumeNo=$volumeNo, viewDate=$viewDate, hidden=$hidden, serviceType=$serviceType, title=$title, thumbnailUrl=$thumbnailUrl, squareThumbnailUrl=$squareThumbnailUrl, displayAuthor=$displayAuthor, latestVolumeDisplayName=$latestVolumeDisplayName, genreNo=$genreNo, serial=$serial, lastPage=$lastPage, nbooksUri=$nbooksUri, rightBottomBadgeList=$rightBottomBadgeList, propertyBadgeList=$propertyBadgeList, stateBadge=$stateBadge, exclusive=$exclusive, ageRestriction=$ageRestriction, cfi=$cfi)"
        }
    }

}
