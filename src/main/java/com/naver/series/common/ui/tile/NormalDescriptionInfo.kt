/*
 * Models a tile's normal-state description as one of three shapes, each pairing a sales-volume
 * text with a genre, a service type or an average star score. Each class hand-writes equals,
 * hashCode and toString over its two nullable fields. As a result, two instances of the same class
 * with equal fields compare equal and hash alike.
 */
package com.naver.series.common.ui.tile

/**
 * 보통 상태의 디스크립션 데이터
 */
interface NormalDescriptionInfo {
    class GenreWithSales(
        val genre: String?,
        val saleVolume: String?
    ) : NormalDescriptionInfo {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenreWithSales) return false

            if (genre != other.genre) return false
            if (saleVolume != other.saleVolume) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field hashes as 0, so an instance with both fields null hashes to 0. The 31
            // multiplier makes field order matter.
            var result = genre?.hashCode() ?: 0
            result = 31 * result + (saleVolume?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GenreWithSales(genre=$genre, saleVolume=$saleVolume)"
        }
    }

    class ServiceTypeWithSales(
        val serviceType: String?,
        val saleVolume: String?
    ) : NormalDescriptionInfo {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceTypeWithSales) return false

            if (serviceType != other.serviceType) return false
            if (saleVolume != other.saleVolume) return false

            return true
        }

        override fun hashCode(): Int {
            var result = serviceType?.hashCode() ?: 0
            result = 31 * result + (saleVolume?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ServiceTypeWithSales(serviceType=$serviceType, saleVolume=$saleVolume)"
        }
    }

    class StarScoreWithSales(
        val starScoreAverage: Float?,
        val saleVolume: String?
    ) : NormalDescriptionInfo {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StarScoreWithSales) return false

            // Casting to Any? makes the floats compare with boxed equals rather than IEEE
            // comparison. So NaN equals NaN and 0.0f differs from -0.0f, which stays consistent
            // with hashCode.
            if ((starScoreAverage as Any?) != (other.starScoreAverage as Any?)) return false
            if (saleVolume != other.saleVolume) return false

            return true
        }

        override fun hashCode(): Int {
            var result = starScoreAverage?.hashCode() ?: 0
            result = 31 * result + (saleVolume?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StarScoreWithSales(starScoreAverage=$starScoreAverage, saleVolume=$saleVolume)"
        }
    }
}
