/*
 * Serializable record of one front banner: a sequence number, image URL, target type and value, an
 * exposure start and end pair, an optional tracking map and optional logging entries. Every
 * property feeds equality, hashing and toString, so two banners differ if any single field
 * differs.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import java.io.Serializable

class FrontBanner(
    val bannerSequence: Int,
    val bannerImageUrl: String,
    val targetType: String,
    val targetValue: String,
    val exposeStartDate: Long,
    val exposeEndDate: Long,
    private val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLog>?
) : Serializable {

    /**
     * trackingInfo is compared as a map, so entry order does not matter, while integrationLogList
     * is compared in order; a null on one side and an empty collection on the other are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrontBanner) return false

        if (bannerSequence != other.bannerSequence) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        if (targetType != other.targetType) return false
        if (targetValue != other.targetValue) return false
        if (exposeStartDate != other.exposeStartDate) return false
        if (exposeEndDate != other.exposeEndDate) return false
        if (trackingInfo != other.trackingInfo) return false
        if (integrationLogList != other.integrationLogList) return false

        return true
    }

    override fun hashCode(): Int {
        // Begins from bannerSequence's hash, which for an Int is its own value, rather than from
        // 0.
        var result = bannerSequence.hashCode()
        result = 31 * result + bannerImageUrl.hashCode()
        result = 31 * result + targetType.hashCode()
        result = 31 * result + targetValue.hashCode()
        result = 31 * result + exposeStartDate.hashCode()
        result = 31 * result + exposeEndDate.hashCode()
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (integrationLogList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FrontBanner(bannerSequence=$bannerSequence, bannerImageUrl=$bannerImageUrl, targetType=$targetType, targetValue=$targetValue, exposeStartDate=$exposeStartDate, exposeEndDate=$exposeEndDate, trackingInfo=$trackingInfo, integrationLogList=$integrationLogList)"
    }
}
