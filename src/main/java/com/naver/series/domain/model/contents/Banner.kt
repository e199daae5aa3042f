package com.naver.series.domain.model.contents

import com.naver.series.domain.model.home.BannerType

class Banner {

    lateinit var mainDescription: String
        private set
    lateinit var subDescription: String
        private set
    lateinit var backgroundImageUrl: String
        private set
    lateinit var mainImageUrl: String
        private set
    lateinit var backgroundColor: String
        private set
    lateinit var bannerType: BannerType
        private set
    var copyright: String? = null
        private set

    /**
     * Private with no getter, so outside the class the target is seen only through toString,
     * equals and hashCode.
     */
    private lateinit var targetType: TargetType
    private lateinit var targetValue: String

    lateinit var upperBannerDescription: String
        private set

    override fun toString(): String {
        return "Banner(mainDescription=$mainDescription" +
                ", subDescription=$subDescription" +
                ", backgroundImageUrl=$backgroundImageUrl" +
                ", mainImageUrl=$mainImageUrl" +
                ", backgroundColor=$backgroundColor" +
                ", bannerType=$bannerType" +
                ", copyright=$copyright" +
                ", targetType=$targetType" +
                ", targetValue=$targetValue" +
                ", upperBannerDescription=$upperBannerDescription)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner) return false

        if (mainDescription != other.mainDescription) return false
        if (subDescription != other.subDescription) return false
        if (backgroundImageUrl != other.backgroundImageUrl) return false
        if (mainImageUrl != other.mainImageUrl) return false
        if (backgroundColor != other.backgroundColor) return false
        if (bannerType != other.bannerType) return false
        if (copyright != other.copyright) return false
        if (targetType != other.targetType) return false
        if (targetValue != other.targetValue) return false
        if (upperBannerDescription != other.upperBannerDescription) return false

        return true
    }

    /**
     * Folds the same ten properties as equals, multiplying by 31 before each addition, so equal
     * banners give equal hashes.
     */
    override fun hashCode(): Int {
        var result = mainDescription.hashCode()
        result = 31 * result + subDescription.hashCode()
        result = 31 * result + backgroundImageUrl.hashCode()
        result = 31 * result + mainImageUrl.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + bannerType.hashCode()
        result = 31 * result + (copyright?.hashCode() ?: 0)
        result = 31 * result + targetType.hashCode()
        result = 31 * result + targetValue.hashCode()
        result = 31 * result + upperBannerDescription.hashCode()
        return result
    }
}
