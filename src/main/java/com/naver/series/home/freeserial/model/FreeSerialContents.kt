/*
 * Models one free serial title for the home screen as an AbstractContents subtype. It carries
 * metadata and badges from the constructor, and fixes the date, termination and publisher fields
 * to constant values.
 */
package com.naver.series.home.freeserial.model

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.model.AbstractContents
import com.naver.series.home.model.PrizeBadge
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge

/**
 * Callers must pass the nullable values that have no defaults, including rank. totalVolumeCount,
 * seriesWebtoon, editedByAdmin, freeSerial and rank are extras beyond the base type.
 */
data class FreeSerialContents(
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    override val thumbnail: String,
    override val synopsis: String?,
    override val displayAuthorName: String = "",
    override var ageRestriction: Int = 0,
    val totalVolumeCount: Int = 0,
    override val freeVolumeCount: Int = 0,
    override val webtoon: Boolean = false,
    override val webNovel: Boolean = false,
    override var exclusive: Boolean = false,
    override val propertyBadge: PropertyBadge?,
    override val stateBadge: StateBadge?,
    override val prizeBadge: PrizeBadge?,
    val seriesWebtoon: Boolean = false,
    override val volumeUnitName: String?,
    val editedByAdmin: Boolean = false,
    val freeSerial: Boolean = false,
    override val genreName: String?,
    val rank: Int?,
    override val saleVolumeCountDescription: String?
) : AbstractContents() {
    // Free serial items never expose these values; assigned values are stored but not reported.
    override var dailyFreeEndDate: Long = 0L
        get() = 0L

    /**
     * Body properties are not in the primary constructor, so the data class's equals, hashCode,
     * toString and copy ignore them.
     */
    override var termination: Boolean = false
        get() = false

    override var timeDealEndDate: Long = 0L
        get() = 0L

    /**
     * Empty for every instance, because no constructor argument can set it.
     */
    override val displayPublishCompanyName = ""
}
